/*
 * Form block for a driver's name, 18-character ID number, driving age and licence class.
 * Driving-age options come from ConfigFactory's driver year list and licence classes from the
 * fixed DRIVER_LICENSE_TYPES. Each is chosen through its own ICarsDriverLicenseTypeDialog, and
 * both dialogs report back to onItemClick, which tells them apart by reference. setData fills the
 * fields and moves the dialogs' starting indices to matching values, isNullValue checks that the
 * form is complete, and edits and year picks are passed on to the optional
 * UserDriverLicenseInfoViewListener.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.mine.R;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;

public class UserDriverLicenseInfoView extends LinearLayout
        implements ICarsDriverLicenseTypeDialog.OnItemClickListener, View.OnClickListener {
    /**
     * Licence classes offered in the type dialog; mTypeCurrentIndex is an index into this array.
     */
    private static final String[] DRIVER_LICENSE_TYPES = {"A1", "A2", "A3", "B1", "B2", "C1", "C2"};
    /**
     * Required ID number length, used both for the red or normal text colour and for isNullValue.
     */
    private static final int ID_CARD_NUMBER = 18;
    private UserDriverLicenseInfoViewListener listener;

    private EditText nameEt, idEt;
    private TextView yearTv, carTypeTv;
    private ArrayList<DataConfiguration.KeyValue> mDriverLicenseYearList;
    private String[] driverLicenseYears;
    /**
     * Positions the dialogs scroll to when reopened; they change only on a dialog pick or when
     * setData finds a matching value.
     */
    private int mYearCurrentIndex, mTypeCurrentIndex;

    private ICarsDriverLicenseTypeDialog mICarsDriverLicenseYearDialog;
    private ICarsDriverLicenseTypeDialog mICarsDriverLicenseTypeDialog;
    private String mName;
    private String mIDCard;
    private String mDriverYear;
    private String mCarType;

    public UserDriverLicenseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_driver_license_info, this);
        nameEt = findViewById(R.id.et_name_widget_driver_license_info);
        idEt = findViewById(R.id.et_id_widget_driver_license_info);
        yearTv = findViewById(R.id.tv_year_widget_driver_license_info);
        carTypeTv = findViewById(R.id.tv_car_type_widget_driver_license_info);

        mDriverLicenseYearList = ConfigFactory.getInstance().getDriverYearList();

        // A null config list gives an empty array, so the year dialog and getIndexOfValue still
        // receive a non-null array.
        if (mDriverLicenseYearList == null) {
            driverLicenseYears = new String[0];
        } else {
            driverLicenseYears = new String[mDriverLicenseYearList.size()];
            for (int i = 0; i < mDriverLicenseYearList.size(); i++) {
                driverLicenseYears[i] = mDriverLicenseYearList.get(i).getValue();
            }
        }

        mYearCurrentIndex = 0;
        // Defaults the licence class to the second-to-last entry: with 7 entries the index is 5,
        // which is C1.
        mTypeCurrentIndex = DRIVER_LICENSE_TYPES.length - 2;

        // Each dialog gets its starting index here; later positions are applied with
        // setCurrentItem in onClick.
        mICarsDriverLicenseYearDialog = new ICarsDriverLicenseTypeDialog(context, driverLicenseYears, mYearCurrentIndex, "选择驾龄");
        mICarsDriverLicenseYearDialog.setOnItemClickListener(this);
        mICarsDriverLicenseTypeDialog = new ICarsDriverLicenseTypeDialog(context, DRIVER_LICENSE_TYPES, mTypeCurrentIndex);
        mICarsDriverLicenseTypeDialog.setOnItemClickListener(this);
        yearTv.setOnClickListener(this);
        carTypeTv.setOnClickListener(this);
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null)
                    listener.nameViewAfterChanged();
            }
        });

        idEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit first resets the text to the normal colour, clearing red left by a
                // failed length check.
                idEt.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.startblue_75));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null)
                    listener.idViewAfterChanged();
            }
        });
        // When focus leaves, the number turns red unless it is exactly ID_CARD_NUMBER characters;
        // for example, 17 characters shows red.
        idEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                idEt.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.startblue_75));
            } else {
                idEt.setTextColor(ContextCompat.getColor(getContext(),
                        idEt.getText().toString().length() == ID_CARD_NUMBER ? R.color.startblue_75 : R.color.pp_red));

            }
        });

        initView();
    }

    public void setUserDriverLicenseInfoViewListener(UserDriverLicenseInfoViewListener listener) {
        this.listener = listener;
    }

    public interface UserDriverLicenseInfoViewListener {
        void nameViewAfterChanged();

        void idViewAfterChanged();

        void yearViewAfterChanged(int pos);
    }

    /**
     * Values are stored so initView can write them into the fields. A value not found in its
     * option list leaves the previous dialog index, though its text is still shown.
     */
    public void setData(String IDCard, String name, String driverYear, String carType) {
        mIDCard = IDCard;
        mName = name;
        mDriverYear = driverYear;
        mCarType = carType;
        int p = getIndexOfValue(mDriverYear, driverLicenseYears);
        if (p >= 0) {
            mYearCurrentIndex = p;
        }
        p = getIndexOfValue(mCarType, DRIVER_LICENSE_TYPES);
        if (p >= 0) {
            mTypeCurrentIndex = p;
        }
        initView();
    }

    /**
     * Returns the first exact, case-sensitive match, or -1 for a null array, a null or empty
     * string, or no match.
     */
    private int getIndexOfValue(String str, String[] strs) {
        if (strs == null || TextUtils.isEmpty(str)) {
            return -1;
        }
        for (int i = 0; i < strs.length; i++) {
            if (str.equals(strs[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes only the non-empty stored values and leaves the other fields as they are, with the
     * cursor moved to the end of the inserted text. Setting the text fires the TextWatchers, so
     * the listener is notified too.
     */
    private void initView() {
        if (!Utils.isEmpty(mIDCard)) {
            idEt.setText(mIDCard);
            idEt.setSelection(mIDCard.length());
        }

        if (!Utils.isEmpty(mName)) {
            nameEt.setText(mName);
            nameEt.setSelection(mName.length());
        }

        if (!Utils.isEmpty(mDriverYear)) {
            yearTv.setText(mDriverYear);
        }

        if (!Utils.isEmpty(mCarType)) {
            carTypeTv.setText(mCarType);
        }
    }

    //检查所有值都非空
    public boolean isNullValue() {
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            return true;
        }

        // An ID that is present but not 18 characters long also counts as missing, so true means
        // the form is not ready rather than strictly empty.
        if (TextUtils.isEmpty(idEt.getText().toString()) || idEt.getText().toString().length() != ID_CARD_NUMBER) {
            return true;
        }

        if (TextUtils.isEmpty(yearTv.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(carTypeTv.getText().toString())) {
            return true;
        }

        return false;
    }

    /**
     * Only turns the text red; restoring the normal colour is left to the TextWatcher and the
     * focus listener.
     */
    private void checkIDCard() {
        if (idEt.getText().toString().length() != ID_CARD_NUMBER) {
            idEt.setTextColor(ContextCompat.getColor(getContext(), R.color.pp_red));
        }
    }

    public EditText getNameView() {
        return nameEt;
    }

    public EditText getIdView() {
        return idEt;
    }

    public TextView getYearTv() {
        return yearTv;
    }

    public TextView getCarTypeView() {
        return carTypeTv;
    }

    public ArrayList<DataConfiguration.KeyValue> getDriverLicenseYearList() {
        return mDriverLicenseYearList;
    }

    /**
     * Any dialog other than the type dialog is treated as the year dialog, and only year picks
     * reach the listener, with the picked position.
     */
    @Override
    public void onItemClick(ICarsDriverLicenseTypeDialog dialog, String item, int pos) {
        if (dialog == mICarsDriverLicenseTypeDialog) {
            mTypeCurrentIndex = pos;
            carTypeTv.setText(item);
        } else {
            mYearCurrentIndex = pos;
            yearTv.setText(item);
            if (listener != null) {
                listener.yearViewAfterChanged(pos);
            }
        }
    }

    /**
     * Both pickers first flag a wrong-length ID number, and the remembered index is applied after
     * show().
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_year_widget_driver_license_info) {
            checkIDCard();
            mICarsDriverLicenseYearDialog.show();
            mICarsDriverLicenseYearDialog.setCurrentItem(mYearCurrentIndex);
        } else if (id == R.id.tv_car_type_widget_driver_license_info) {
            checkIDCard();
            mICarsDriverLicenseTypeDialog.show();
            mICarsDriverLicenseTypeDialog.setCurrentItem(mTypeCurrentIndex);
        }
    }
}
