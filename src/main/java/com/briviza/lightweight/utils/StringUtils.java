/*
 * Collects static helpers for blank and empty checks, number formatting, MD5 hashing and random
 * ids. It also builds request pieces: a header map of device, locale, screen and login details,
 * read partly from Preferences, and a parameter map whose single v field carries the AES-encrypted
 * JSON of the real parameters. getDeviceID creates a random id once and stores it in Preferences,
 * so the id stays the same until preferences are cleared.
 */
package com.briviza.lightweight.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 字符串操作相关的工具类
 * 一般都是非UI相关的操作
 */
public class StringUtils {

    /**
     * Throwing here keeps the class from being instantiated, even reflectively.
     */
    private StringUtils() {
        throw new AssertionError();
    }

    public static boolean isBlank(String str) {
        return null == str || str.trim().length() == 0;
    }

    public static boolean isEmpty(CharSequence cs) {
        // Also treats the four-letter text "null" as empty, so a value that went through
        // String.valueOf(null) counts as missing. A string of only whitespace is not empty here.
        return cs == null || cs.length() == 0 || cs.equals("null");
    }

    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    public static String nullStrToEmpty(Object str) {
        return (str == null ? "" : (str instanceof String ? (String) str : str.toString()));
    }

    public static boolean isNumeric(String str) {
        // The pattern matches only ASCII digits and uses a star quantifier, so "" returns true,
        // "12" returns true, and "1.5" and "-3" return false. str must not be null.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static String subZeroAndDot(String s) {
        // Runs only when a dot appears after the first character. "12.500" loses its trailing
        // zeros and becomes "12.5", and "3.00" becomes "3." and then "3". "100" has no dot and
        // stays unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static Map<String, String> getAesEncodeStr(Context context, Map<String, ?> params) {
        return getAesEncodeStr(context, params, "");
    }

    /**
     * 返回 请求参数
     */
    public static Map<String, String> getAesEncodeStr(Context context, Map<String, ?> params, String url) {
        String entity = "";
        String content = GsonUtil.toJson(params);
        Logger.i("Header--url--->%s\nparams-->%s", url, content);
        try {
            entity = AESCipher.aesEncryptString(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("v", entity);
        return paramsMap;
    }

    /**
     * 请求头
     *
     * @param context
     * @return
     */
    public static Map<String, String> getRequestHeaderMap(Context context) {
        String appChannel = Preferences.getAppChannel(context);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("os", "android");
        // The terminal field joins the SDK level, brand and model in the form
        // android-sdk-brand-model.
        headerMap.put("terminal", String.format("android-%s-%s-%s"
                , Build.VERSION.SDK_INT, Build.BRAND, Build.MODEL));
        // May create and persist a device id on the first call.
        headerMap.put("device", StringUtils.getDeviceID(context));
        headerMap.put("version", String.valueOf(packageCode(context)));
        // A channel saved in Preferences wins; otherwise the manifest meta-data value is used.
        headerMap.put("channel", (isEmpty(appChannel) ? StringUtils.getChannelName(context) : appChannel));
        headerMap.put("country", StringUtils.getCountry(context));
        headerMap.put("language", StringUtils.getLanguage(context));
        headerMap.put("screenWidth", String.valueOf(ScreenUtils.getScreenWidth(context)));
        headerMap.put("screenHeight", String.valueOf(ScreenUtils.getScreenHeight(context)));
        // This is an empty string when no token has been saved.
        headerMap.put("token", Preferences.getToken(context));

        return headerMap;
    }

    public static String getDeviceID(Context context) {
        String deviceId = Preferences.getDeviceId(context);
        if (isEmpty(deviceId)) {
            // Six random letters or digits followed by the current time in milliseconds. The id is
            // stored so later calls return the same value.
            deviceId = getRandomString(6) + System.currentTimeMillis();
            Preferences.setDeviceId(context, deviceId);
        }
        return deviceId;
    }


    /**
     * 加密方法 MD5加密
     *
     * @return
     */
    public static String encryptionMD5(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        byte[] secretBytes = null;
        try {
            // getBytes uses the platform default charset. Each byte is masked to 0..255 and
            // written as two lowercase hex digits, so 0x0a becomes "0a", giving 32 characters in
            // all.
            secretBytes = MessageDigest.getInstance("MD5").digest(content.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder md5code = new StringBuilder();
        for (byte secretByte : secretBytes) {
            String temp = Integer.toHexString(secretByte & 0xff);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            md5code.append(temp);
        }
        return md5code.toString();
    }

    public static String getWebParamsStr(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson mGson = gsonBuilder.create();
        Map<String, String> paramsMap = getAesEncodeStr(context, new HashMap<>());
        String encodeStr = "";
        try {
            // The result is key= followed by the URL-encoded JSON of the {v: encrypted} map, using
            // GBK for the escapes. An empty parameter map is still encrypted, as {}.
            encodeStr = "key=" + URLEncoder.encode(mGson.toJson(paramsMap), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * Works the same as the version above, but with the caller's parameters; it accepts a raw Map.
     */
    public static String getWebParamsStr(Context context, Map params) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson mGson = gsonBuilder.create();
        Map<String, String> paramsMap = getAesEncodeStr(context, params);
        String encodeStr = "";
        try {
            encodeStr = "key=" + URLEncoder.encode(mGson.toJson(paramsMap), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    public static int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Reads versionCode directly and returns 0 if the package lookup fails.
            code = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * * 获取系统语言
     * *
     */
    public static String getLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Uses the first locale in the device's preference list.
        Locale locale = configuration.getLocales().get(0);
        return locale.getLanguage();
    }


    /**
     * * 获取系统国家
     * *
     */
    public static String getCountry(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.getLocales().get(0);
        return locale.getCountry();
    }

    /**
     * 获取渠道名
     *
     * @param context
     * @return 如果没有获取成功 返回 null
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null) {
                    // String.valueOf turns a missing entry into the text "null", which isEmpty
                    // treats as empty. Null is returned only when the context, the package manager
                    // or metaData is null, or when the lookup throws.
                    channelName = String.valueOf(applicationInfo.metaData.get("JPUSH_CHANNEL"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextInt(62) covers every index of the 62-character alphabet. A new Random is created
            // on each call.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

}
