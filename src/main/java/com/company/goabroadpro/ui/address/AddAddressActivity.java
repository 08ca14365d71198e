/*
 * Screen for adding, editing or deleting one shipping address. startActivity passes an
 * AreaAddressBean only for editing, and onCreate reads it back into the bean field. A non-null
 * bean switches the screen to edit mode: the fields are prefilled, the delete button is shown, and
 * save() sends an update instead of an add. Both save and delete hand their request to done(),
 * which closes the screen on success and shows the failure message as a toast. Nothing is sent
 * while NetUtil reports no connection.
 */
package com.company.goabroadpro.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.company.goabroadpro.AbroadApplication;
import com.company.goabroadpro.R;
import com.company.goabroadpro.base.BaseActivity;
import com.company.goabroadpro.bean.AreaAddressBean;
import com.company.goabroadpro.utils.NetUtil;
import com.company.goabroadpro.utils.SpUtils;
import com.company.goabroadpro.utils.netapiserver.MyServer;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultListener;
import com.company.goabroadpro.utils.netutils.OnSuccessAndFaultSub;
import com.company.goabroadpro.view.TitleBarView;

/**
 * 添加/编辑收货地址: started plainly it adds one; started with an address it edits or deletes that one.
 */
public class AddAddressActivity extends BaseActivity {
    private EditText etName;
    private EditText etPhone;
    private EditText etArea;
    private EditText etAddress;
    private CheckBox cbDefault;
    private AreaAddressBean bean;

    /**
     * With isAdd true the bean argument is ignored and no extra is put, so onCreate reads null and
     * opens in add mode.
     */
    public static void startActivity(Activity activity, boolean isAdd, AreaAddressBean bean) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        if (!isAdd) {
            intent.putExtra("address", bean);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ((TitleBarView) findViewById(R.id.title_bar)).setActivity(this);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etArea = (EditText) findViewById(R.id.et_area);
        etAddress = (EditText) findViewById(R.id.et_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        View delete = findViewById(R.id.btn_delete);
        // This is null in add mode, and that null is what save() uses to choose between adding and
        // updating.
        bean = (AreaAddressBean) getIntent().getSerializableExtra("address");
        if (bean != null) {
            etName.setText(bean.getReceiveName());
            etPhone.setText(bean.getTelephone());
            etArea.setText(bean.getReceiveArea());
            etAddress.setText(bean.getReceiveAddress());
            // Only the value 1 counts as the default address; any other value leaves the box
            // unchecked.
            cbDefault.setChecked(bean.getDefaultAddress() == 1);
            // The delete button is made visible here only, so its click handler below runs with a
            // non-null bean.
            delete.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline the click does nothing, and no message is shown.
                if (NetUtil.getConnectedInfor(AddAddressActivity.this)) {
                    MyServer.getsDelectAddresss(bean.getAddressId(), done());
                }
            }
        });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // All four text fields are required after trimming, so input made only of spaces counts as
        // empty; the default checkbox is optional.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetUtil.getConnectedInfor(this)) {
            return;
        }
        // The user id is stored as text and must be decimal digits; with nothing stored, the
        // default "" makes parseInt throw NumberFormatException.
        int userId = Integer.parseInt(SpUtils.getInstance(AbroadApplication.mApp).getString("userId", ""));
        // This uses the same 1/0 coding that onCreate reads back through getDefaultAddress().
        int isDefault = cbDefault.isChecked() ? 1 : 0;
        if (bean == null) {
            MyServer.getAddAddress(userId, name, phone, area, address, isDefault, done());
        } else {
            MyServer.getUpdateAddresss(userId, bean.getAddressId(), name, phone, area, address, isDefault, done());
        }
    }

    /** Back to the list, which reloads itself. */
    private OnSuccessAndFaultSub done() {
        // The result text is ignored, because the list reloads itself once this screen finishes.
        // onFault gets either the server's msg or the network error text.
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                Toast.makeText(AddAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
