/*
 * Stateless device and string helpers. They check whether PlusService is among the enabled
 * accessibility services, find the foreground process, query network state, convert between dp and
 * px, toggle the soft keyboard, open URLs and read version info. String helpers cover uppercase
 * MD5 hex, escaping non-printable characters, trimming decimal zeros and matching barcodes by
 * prefix. Several methods take their context from App.getInstance(), so that instance must exist
 * before they run. isActivityToBeTracked orders its matches with the nested IndexComparator.
 */
package com.draderel.cashier.assistant.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.mvp.ui.bean.ShiftStatic;
import com.draderel.cashier.assistant.services.PlusService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {
    public Utils() {
    }

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Appends dir to external storage when it is mounted, otherwise to the data directory. dir
     * should start with a separator, because plain concatenation adds none.
     */
    public static String GetDir(String dir) {
        return !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)?
                Environment.getDataDirectory() + dir: Environment.getExternalStorageDirectory() + dir;
    }
    /**
     * Builds "package/canonical class name" for PlusService and looks for it in the
     * colon-separated list of enabled accessibility services. If the global accessibility flag is
     * missing or not 1, the method returns false without reading the list.
     */
    public static boolean isAccessibilitySettingsOn(Context mContext) {
        int accessibilityEnabled = 0;
        final String service = mContext.getPackageName() + "/" + PlusService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            LogUtil.d("accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            LogUtil.d("Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            LogUtil.d("***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    LogUtil.d("-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    // The comparison ignores case, so entries that differ only in letter case
                    // still match.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        LogUtil.d("We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            LogUtil.d("***ACCESSIBILITY IS DISABLED***");
        }

        return false;
    }

    /*
      隐藏键盘
     */
    public static void closeSoftInput(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
     显示键盘
    */
    public static void showSoftInputFromWindow(Context ctx) {
        // toggleSoftInput hides the keyboard if it is already showing, so this shows it only when
        // it is currently hidden.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 uppercase hex characters. Any failure is rethrown
     * unchecked.
     */
    public static String MD5(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(text.getBytes("utf-8"));
            return toHex(digest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        StringBuilder ret = new StringBuilder(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            // Masking with 15 after the shift discards sign extension, so the byte -1 gives index
            // 15 and then 15, which is "FF".
            ret.append(hexDigits[bytes[i] >> 4 & 15]);
            ret.append(hexDigits[bytes[i] & 15]);
        }

        return ret.toString();
    }

    public static boolean HasDigit(String content) {
        return !TextUtils.isEmpty(content) && Pattern.compile(".*\\d+.*").matcher(content).matches();
    }

    /**
     * Returns null, not an empty list, when no element's uitag equals tag. Two or more matches are
     * sorted by ascending index. getUitag must be non-null for every element.
     */
    public static List<Data> isActivityToBeTracked(List<Data> data, String tag) {
        List<Data> matched = null;

        for(Data d : data) {
            if(d.getUitag().equals(tag)) {
                if(matched == null) {
                    matched = new ArrayList<>(1);
                }
                matched.add(d);
            }
        }

        if(matched != null && matched.size() > 1) {
            Collections.sort(matched, new IndexComparator());
        }

        return matched;
    }

    public static Map<String, String> transferData(List<ShiftStatic> staticList) {
        Map<String, String> map = new HashMap<>(staticList.size());

        for(ShiftStatic shiftStatic : staticList) {
            // A duplicate key name overwrites the earlier entry, so the last value wins.
            map.put(shiftStatic.getKeyName(), shiftStatic.getValue());
        }

        return map;
    }

    public static void goWeb(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the viewer without an exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Looks up a fixed package name rather than the context's own, and returns -1 if it is not
     * installed.
     */
    public static int getVerCode(Context context) {
        int verCode = -1;

        try {
            verCode = context.getPackageManager().getPackageInfo("com.draderel.cashier.assistant", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verCode;
    }

    public static String encodeHeadInfo(String headInfo) {
        StringBuffer ret = new StringBuffer();
        if(null == headInfo) {
            return "";
        } else {
            int len = headInfo.length();

            for(int i = 0; i < len; ++i) {
                char ch = headInfo.charAt(i);
                if(ch > 31 && ch < 127) {
                    ret.append(ch);
                } else {
                    ret.append(String.format("\\u%04x", (int) ch));
                }
            }

            return ret.toString();
        }
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = ((ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    /**
     * True whenever an active network is reported, without checking whether it is actually
     * connected.
     */
    public static boolean isNetworkConnected() {
        return ((ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() != null;
    }

    /**
     * Adding 0.5 before truncation rounds non-negative results to the nearest integer: 3dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int)(dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dp2px(float dpVal) {
        return (int)(dpVal * App.getInstance().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int px2dp(Context context, float pxVal) {
        return (int)(pxVal / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int px2dp(float pxVal) {
        return (int)(pxVal / App.getInstance().getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. trim also removes the trailing NUL characters,
     * since they are below the space character. Any failure returns null.
     */
    public static String getProcessName(int pid) {
        BufferedReader cmdlineReader = null;

        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = cmdlineReader.readLine();
            if(!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if(cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

    /**
     * Strips trailing zeros and then a dangling dot, only when a dot appears after the first
     * character: "12.500" gives "12.5" and "12.00" gives "12". Input starting with ".", or without
     * a dot, is returned unchanged. Empty input gives "0".
     */
    public static String deductZeroAndPoint(String value) {
        return TextUtils.isEmpty(value)?"0":(value.indexOf(".") > 0?value.replaceAll("0+?$", "").
                replaceAll("[.]$", ""):value);
    }

    public static boolean isPayCode(String barcode) {
        // Requires at least 18 characters and one of the listed two-digit prefixes. Other
        // characters are not checked.
        return !TextUtils.isEmpty(barcode) && barcode.length() >= 18 && (barcode.startsWith("10") || barcode.startsWith("11") || barcode.startsWith("12") || barcode.startsWith("13") || barcode.startsWith("14") || barcode.startsWith("15") || barcode.startsWith("28"));
    }



    /**
     * Returns the versionName of the calling package, or "" if the lookup fails.
     */
    public static String getVersion(Context context) {
        PackageInfo info = null;

        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return info.versionName;
    }

    /**
     * Returns a single space when nothing is found. On API 21 and later it returns the first
     * process that is in the foreground with an unknown reason code and whose reflected
     * processState equals 2. That is a process name, not necessarily a package name. If the
     * reflection fails, getInt throws a caught exception for every process, so the result stays "
     * ". Older APIs use the top activity of the most recent task.
     */
    public static String getTopPackgeName(Context context) {
        String topPackageName = " ";
        if(Build.VERSION.SDK_INT >= 21) {
            Field processStateField = null;

            try {
                processStateField = ActivityManager.RunningAppProcessInfo.class.
                        getDeclaredField("processState");
            } catch (Exception e) {
                e.printStackTrace();
            }

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = procList.iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo proc = iterator.next();
                if(proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && proc.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
                    Integer processState = null;

                    try {
                        processState = processStateField.getInt(proc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(processState != null && processState == 2) {
                        topPackageName = proc.processName;
                        break;
                    }
                }
            }
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if(activityManager.getRunningTasks(1).size() > 0) {
                ComponentName topActivity = activityManager.
                        getRunningTasks(1).get(0).topActivity;
                topPackageName = topActivity.getPackageName();
            }
        }

        return topPackageName;
    }

    static class IndexComparator implements Comparator<Data> {
        IndexComparator() {
        }

        /**
         * Sorts ascending by index, using the difference of the two values.
         */
        @Override
        public int compare(Data lhs, Data rhs) {
            return lhs.getIndex() - rhs.getIndex();
        }
    }
}
