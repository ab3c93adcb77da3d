/*
 * Helps an Activity check and obtain Android runtime permissions. hasNoPermission tells whether
 * any permission in a group is missing, shouldShowExplanation asks whether rationale should be
 * shown, showExplain offers a dialog whose positive button issues requestPermissions with a
 * request code, and allPermissionGranted reads the grant results delivered for that request. The
 * goSetting overloads instead send the user to this app's details screen in system settings. The
 * request-code constants and permission arrays are shared between the code that requests and the
 * Activity callback that checks the results, so both sides must use the same code.
 */
package com.draderel.cashier.assistant.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.draderel.cashier.assistant.View.AlertDialog;

public class PermissionUtils {

    /**
     * Request codes given to requestPermissions and compared in the Activity's
     * onRequestPermissionsResult, so they must stay distinct from each other and from any other
     * request codes the Activity uses.
     */
    public final static int GET_LOCATION_INFO = 16064;
    public final static int MAKE_PHONE_CALLS = 16063;
    public final static int SEND_MMS_MESSAGE = 16062;
    public final static int ACCESS_CAMERA = 16066;
    public final static int RECORD_AUDIO = 16067;
    public final static int GET_DEVICE_INFO = 16065;
    public final static int ACCESS_AND_CHANGE_FILES_ON_INTERNAL_STORAGE = 16068;
    public final static int CHANGE_WLAN_CONNECTIVITY = 16070;
    public final static int MODIFY_SYSTEM_SETTINGS = 16069;
    public final static int CHANGE_BLUETOOTH_CONNECTIVITY = 16071;


    public final static int PERMISSION_CAMERA_STORAGE = 16072;
    public final static int PERMISSION_CROP_IMAGE = 16073;

    public final static int PERMISSION_MOST = 16077;

    public final static int PERMISSION_BLUE_TOOTH = 16080;


    /**
     * Request code for the settings screen opened by the one-argument goSetting, which the
     * Activity can match in onActivityResult.
     */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 14;

    /**
     * Returns true at the first permission needing rationale, and false for an empty array.
     * ActivityCompat also returns false before the first request and after the user picks "don't
     * ask again", so false alone does not tell those cases apart.
     */
    public static boolean shouldShowExplanation(Activity activity, String[] permission){
        for (int i=0;i<permission.length;i++){
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,permission[i])){
                return true;
            }
        }
        Log.d("debug","-----shouldShowExplanation return false---");
        return false;
    }
    /**
     * Below API 23 permissions are granted at install, so nothing is reported missing. Otherwise
     * it returns true at the first permission not granted; for example, perms_storage with only
     * WRITE granted returns true at READ. An empty array returns false.
     */
    public static boolean hasNoPermission(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d("debug","-----hasPermission lower api 23---");
            return false;
        }
        boolean is_has_no_permission=false;
        for (int i=0;i<permissions.length;i++){
            //缺少任一权限即返回true
            Log.e("debug", "hasNoPermission: "+ContextCompat.checkSelfPermission(activity, permissions[i]) );
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }
        return is_has_no_permission;
    }
    /**
     * Only what is set on the pooled message, so the receiving handler can switch on the type
     * alone.
     */
    public static void sendMessage(Handler handler,int type){
        Message message = Message.obtain();
        message.what = type;
        handler.sendMessage(message);
    }

    /**
     * Only the positive button calls requestPermissions, so the outcome reaches the Activity's
     * onRequestPermissionsResult under requestCode; the negative button does nothing further. Any
     * exception while building or showing the dialog is caught and dropped, so the caller gets no
     * signal that nothing was shown.
     */
    public static void showExplain(final Activity activity, final String[] perms
            , final int requestCode){


        try {
            new AlertDialog(activity).builder()
                    .setTitle("权限说明")
                    .setMsg("没有权限功能无法使用,进入系统设置授权?")
                    .setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(activity, perms,
                                    requestCode);

                        }
                    })
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    }).show();
        }catch (Exception e){

        }


    }
    //授权成功
    public static boolean allPermissionGranted(int[] grantResults) {
        // A null or empty result array counts as not granted. Otherwise it returns false at the
        // first denied entry: {0, -1} gives false, while {0, 0} gives true.
        if (grantResults!=null&& grantResults.length!=0){
            boolean isAllGranted;
            for (int i=0;i<grantResults.length;i++){
                isAllGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!isAllGranted){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Permission groups passed as the permissions array to the check and request methods above.
     */
    public static final String[] perms_storage = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static final String[] perms_camera = {
            Manifest.permission.CAMERA,


    };

    public static final String[] perms_camera_storage = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,


    };


    public static final String[] perms_loc = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,


    };

    public static final String[] perms_most = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,


    };

    /**
     * Coarse location is part of the Bluetooth group, so a Bluetooth check reports missing while
     * location is denied.
     */
    public static final String[] perms_bluetooth = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,


    };

    //弹出框跳转应用详情设置界面
    public static void goSetting(final Activity act){

        try {
            // Opens the details screen with startActivityForResult and DEFAULT_SETTINGS_REQ_CODE,
            // so the Activity is called back when the user returns and can re-check with
            // hasNoPermission there.
            new AlertDialog(act).builder()
                    .setTitle("权限说明")
                    .setMsg("没有权限功能无法使用,进入系统设置授权?")
                    .setPositiveButton("设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // The package: URI points the details screen at this app rather
                                // than the general settings list.
                                Uri packageURI = Uri.parse("package:"+act.getPackageName());
                                Log.d("debug","---goSetting---uri:"+packageURI.toString());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                                act.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);

                            } catch (Exception ex) {
                                // Reached when the intent cannot be started, for example when no
                                // activity handles it; the toast asks the user to grant the
                                // permission manually.
                                ex.printStackTrace();
                                Toast.makeText(act, "请手动进入系统设置进行授权", Toast.LENGTH_SHORT).show();
                            }

                        }
                    })
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                        }
                    }).show();
        }catch (Exception e){

        }


    }

    /**
     * 弹出框跳转系统设置
     * @param act
     * @param msg
     */
    public static void goSetting(final Activity act,String msg){
        // Same flow with a caller-supplied message, but it uses startActivity, so no result comes
        // back and the caller must re-check permissions itself, for example when the Activity
        // resumes. Unlike the other dialogs, a failure here is printed.
        try {

            new AlertDialog(act).builder()
                    .setTitle("提示")
                    .setMsg(msg)
                    .setPositiveButton("设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                Uri packageURI = Uri.parse("package:" + act.getPackageName());
                                Log.d("debug", "---goSetting---uri:" + packageURI.toString());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                act.startActivity(intent);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Toast.makeText(act, "请手动进入系统设置进行授权", Toast.LENGTH_SHORT).show();
                            }

                        }
                    })
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    }).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
