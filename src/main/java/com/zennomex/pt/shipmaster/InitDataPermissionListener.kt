/*
 * A permission-check listener whose denied and all-granted callbacks both do nothing, so the
 * check's result is ignored.
 */
package com.zennomex.pt.shipmaster

import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

class InitDataPermissionListener : CheckRequestPermissionsListener {
    override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
    }

    override fun onAllPermissionOk(allPermissions: Array<Permission>) {
    }

}
