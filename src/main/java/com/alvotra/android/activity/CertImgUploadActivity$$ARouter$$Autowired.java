/*
 * Copies the launch intent's extras into the fields of a CertImgUploadActivity when ARouter
 * injection runs on it: the serialized cert material under EXTRA_CERT_MATERIAL, plus the car id
 * and title strings.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataOwnerCarInfo;

public class CertImgUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CertImgUploadActivity, or this cast throws; an absent extra leaves its
    // field null.
    CertImgUploadActivity substitute = (CertImgUploadActivity)target;
    substitute.mCertMaterial = (DataOwnerCarInfo.CertMaterial) substitute.getIntent().getSerializableExtra(CertImgUploadActivity.EXTRA_CERT_MATERIAL);
    substitute.mCarId = substitute.getIntent().getStringExtra(CertImgUploadActivity.EXTRA_CAR_ID);
    substitute.mTitle = substitute.getIntent().getStringExtra(CertImgUploadActivity.EXTRA_TITLE);
  }
}
