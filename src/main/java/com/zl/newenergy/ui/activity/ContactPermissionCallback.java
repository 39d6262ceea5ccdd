/*
 * Handles the result of the contacts-permission request. If every returned result is a grant, the
 * system contact picker opens for a result. Otherwise a toast asks for the permission and nothing
 * opens. onBegin does nothing.
 */
package com.zl.newenergy.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;

import com.sollevia.fastlib.permission.PermissionHelper;
import com.zl.newenergy.utils.ToastUtils;

/**
 * EditAddressActivity's contacts permission: when granted, the contact picker opens; the picked
 * contact comes back under request code 101.
 */
class ContactPermissionCallback implements PermissionHelper.Callback {
    private final EditAddressActivity activity;

    ContactPermissionCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onBack(int requestCode, String[] permissions, int[] grantResults) {
        // A single denied entry is enough to stop here. An empty result array gets through the
        // loop and still opens the picker.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show("请允许读取通讯录权限");
                return;
            }
        }
        // ACTION_PICK on Contacts.CONTENT_URI lets the user choose one contact.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 101);
    }
}
