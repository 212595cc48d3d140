/*
 * Form widget that collects a driver's name, an 18-character ID number, a license year and a
 * license class. Years come from ConfigFactory's driver-year list and classes come from a fixed
 * array. Each is picked in its own ICarsDriverLicenseTypeDialog, and both dialogs report back
 * through onItemClick. setData stores values, maps them to picker indices and pushes them into the
 * fields, while the text watchers and year picks notify an optional
 * UserDriverLicenseInfoViewListener. isHaveNullValue lets the host check that the form is complete
 * before submitting.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.R;
import com.alvotra.android.dialog.ICarsDriverLicenseTypeDialog;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.model.DataConfiguration;

import java.util.ArrayList;

public class UserDriverLicenseInfoView extends LinearLayout implements ICarsDriverLicenseTypeDialog.OnItemClickListener, View.OnClickListener {

    /**
     * Required length of the ID entry; any other length turns the text red on blur or when a
     * picker opens, and makes isHaveNullValue report true.
     */
    private static final int ID_CARD_NUMBER = 18;
    /**
     * Class choices shown in the type dialog; setData matches carType against these with exact,
     * case-sensitive equals.
     */
    private final String[] DRIVER_LICENSE_TYPES = {"A1", "A2", "A3", "B1", "B2", "C1", "C2"};
    EditText nameEt;
    EditText idEt;
    TextView yearTv;
    TextView carTypeTv;
    /**
     * Last values handed to setData; initView copies only the non-empty ones into the views.
     */
    private String mIDCard;
    private String mName;
    private String mDriverYear;
    private String mCarType;
    /**
     * Raw key/value year list from configuration; only each entry's getValue is shown, kept in
     * driverLicenseYears at the same index.
     */
    private ArrayList<DataConfiguration.KeyValue> mDriverLicenseYearList;
    private String[] driverLicenseYears;
    /**
     * Rows the pickers reopen on, updated by a pick or by a matching setData value.
     */
    private int mYearCurrentIndex;
    private int mTypeCurrentIndex;
    private UserDriverLicenseInfoViewListener listener;
    private ICarsDriverLicenseTypeDialog mICarsDriverLicenseYearDialog;
    private ICarsDriverLicenseTypeDialog mICarsDriverLicenseTypeDialog;

    public UserDriverLicenseInfoView(Context context) {
        this(context, null);
    }

    public UserDriverLicenseInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UserDriverLicenseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_driver_license_info, this);
        nameEt = findViewById(R.id.et_name_widget_driver_license_info);
        idEt = findViewById(R.id.et_id_widget_driver_license_info);
        yearTv = findViewById(R.id.tv_year_widget_driver_license_info);
        carTypeTv = findViewById(R.id.tv_car_type_widget_driver_license_info);
        mDriverLicenseYearList = ConfigFactory.getInstance().getDriverYearList();
        // A null config list yields an empty year array, so the year dialog has no rows and
        // setData can never match a year.
        if (mDriverLicenseYearList == null) {
            driverLicenseYears = new String[]{};
        } else {
            driverLicenseYears = new String[mDriverLicenseYearList.size()];
            for (int i = 0; i < mDriverLicenseYearList.size(); i++) {
                driverLicenseYears[i] = mDriverLicenseYearList.get(i).getValue();
            }
        }
        mYearCurrentIndex = 0;
        // Defaults the class picker to the second-to-last entry: 7 - 2 = 5, which is "C1".
        mTypeCurrentIndex = DRIVER_LICENSE_TYPES.length - 2;
        // Both dialogs share this view as listener; onItemClick tells them apart by reference.
        mICarsDriverLicenseYearDialog = new ICarsDriverLicenseTypeDialog(context, driverLicenseYears, mYearCurrentIndex);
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
                if (listener != null) {
                    listener.nameViewAfterChanged();
                }
            }
        });
        idEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit first resets the ID color to normal, which clears a red mark left by a
                // length check.
                idEt.setTextColor(ContextCompat.getColor(getContext(), R.color.startblue_75));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.idViewAfterChanged();
                }
            }
        });

        idEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("id", "has focus = " + hasFocus);
                if (hasFocus) {
                    idEt.setTextColor(ContextCompat.getColor(getContext(), R.color.startblue_75));
                } else {
                    String content = idEt.getText().toString();
                    // On blur the color reflects the length: 18 characters stay normal, while 17
                    // or 19 turn red; gaining focus always resets it.
                    idEt.setTextColor(ContextCompat.getColor(getContext(), content.length() != ID_CARD_NUMBER ? R.color.pp_red : R.color.startblue_75));
                }
            }
        });
        // All stored values are still null here, so this call leaves the inflated layout's
        // defaults in place.
        initView();
    }

    public void setUserDriverLicenseInfoViewListener(UserDriverLicenseInfoViewListener listener) {
        this.listener = listener;
    }


    /**
     * A value that matches no picker entry, or is empty, leaves the previous index unchanged but
     * is still stored.
     */
    public void setData(String IDCard, String name, String driverYear, String carType) {
        mIDCard = IDCard;
        mName = name;
        mDriverYear = driverYear;
        mCarType = carType;
        int nIndex = getIndexOfValue(mDriverYear, driverLicenseYears);
        if (nIndex >= 0) {
            mYearCurrentIndex = nIndex;
        }
        nIndex = getIndexOfValue(mCarType, DRIVER_LICENSE_TYPES);
        if (nIndex >= 0) {
            mTypeCurrentIndex = nIndex;
        }
        // Setting EditText text fires the watchers above, so a registered listener hears
        // nameViewAfterChanged and idViewAfterChanged during this call.
        initView();
    }

    /**
     * Linear search for the first exact match, e.g. "B2" in the type array gives 4; returns -1
     * when the array is null, the value is null or empty, or nothing matches.
     */
    private int getIndexOfValue(String value, String[] values) {
        int index = -1;
        if (values == null || TextUtils.isEmpty(value)) return index;
        for (int i = 0; i < values.length; i++) {
            if (value.equals(values[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * An empty stored value leaves whatever the view already shows, so setData cannot clear a
     * field.
     */
    private void initView() {
        if (!Utils.isEmpty(mIDCard)) {
            idEt.setText(mIDCard);
            // Places the cursor after the last character.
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

    /**
     * Reads the views rather than the stored fields, so typed edits count; returns true at the
     * first failing check, in the order name, ID (empty or not 18 characters), year, class.
     */
    public boolean isHaveNullValue() {
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(idEt.getText().toString()) || idEt.getText().toString().length() != ID_CARD_NUMBER) {
            return true;
        } else if (TextUtils.isEmpty(yearTv.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(carTypeTv.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Only ever turns the ID red; the normal color returns through the focus or text listeners.
     */
    private void checkIDCard() {
        String content = idEt.getText().toString();
        if (content.length() != ID_CARD_NUMBER) {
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


    @Override
    public void onItemClick(ICarsDriverLicenseTypeDialog dialog, String item, int position) {
        // Any dialog other than the type dialog is treated as the year dialog; only year picks
        // notify the listener, passing the picked position.
        if (dialog == mICarsDriverLicenseTypeDialog) {
            mTypeCurrentIndex = position;
            carTypeTv.setText(item);
        } else {
            mYearCurrentIndex = position;
            yearTv.setText(item);
            if (listener != null) {
                listener.yearViewAfterChanged(position);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year_widget_driver_license_info:
                // Opening either picker first flags a wrong-length ID.
                checkIDCard();
                mICarsDriverLicenseYearDialog.show();
                // Re-selects the last chosen row each time the dialog is shown.
                mICarsDriverLicenseYearDialog.setCurrentItem(mYearCurrentIndex);
                break;
            case R.id.tv_car_type_widget_driver_license_info:
                checkIDCard();
                mICarsDriverLicenseTypeDialog.show();
                mICarsDriverLicenseTypeDialog.setCurrentItem(mTypeCurrentIndex);
                break;
        }

    }


    /**
     * Host callbacks; the name and ID callbacks fire after every text change, including changes
     * made by setData.
     */
    public interface UserDriverLicenseInfoViewListener {
        void nameViewAfterChanged();

        void idViewAfterChanged();

        void yearViewAfterChanged(int position);
    }
}
