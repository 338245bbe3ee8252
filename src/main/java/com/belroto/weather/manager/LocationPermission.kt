package com.belroto.weather.manager

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.belroto.weather.dialog.DialogHelper
import com.permissionx.guolindev.PermissionX

object LocationPermission {
    private const val TITLE = "定位权限使用说明"
    private const val TEXT = "为了给用户提供实时当前位置的天气查询服务，我们需要访问您的位置信息获取您的位置定位权限，我们会向您请求授权位置权限"

    /**
     * Runs locate at once when fine location is granted; otherwise explains why it is needed,
     * asks for it, and runs locate once the user has answered.
     */
    fun request(activity: FragmentActivity, locate: () -> Unit) {
        if (PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locate()
        } else {
            DialogHelper.showDialog2(activity, TITLE, TEXT) {
                // This second dialog stays on screen while the system permission prompt is up, and
                // is dismissed in the request callback.
                val dialog = DialogHelper.showDialog3(activity, TITLE, TEXT)
                PermissionX.init(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request { allGranted, grantedList, deniedList ->
                        dialog.dismiss()
                        locate()
                    }
            }
        }
    }
}
