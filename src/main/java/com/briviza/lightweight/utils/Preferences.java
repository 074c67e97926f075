/*
 * Persists the app's settings and records in the default SharedPreferences file, each under a
 * fixed key. Scalars are stored directly. Objects and collections are stored as JSON strings
 * through GsonUtil and parsed back on read, and a blank string means no value, so most object
 * getters return null when nothing is saved. Each history key holds one JSON document, and every
 * save reads the whole document, changes it in memory and writes it back. All writes use apply
 * rather than commit.
 */
package com.briviza.lightweight.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviza.lightweight.bean.BodyInfoBean;
import com.briviza.lightweight.bean.DrinkRecordBean;
import com.briviza.lightweight.bean.FastingRecordBean;
import com.briviza.lightweight.bean.PlanDailyBean;
import com.briviza.lightweight.bean.UserBean;
import com.briviza.lightweight.bean.WeightRecordBean;
import com.briviza.lightweight.model.PlanCustomModel;
import com.briviza.lightweight.model.PlanDailyModel;
import com.briviza.lightweight.model.PlanWeekModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 管理app 所有 sharedPreferences 数据保存
 */
public class Preferences {

    /**
     * These are the preference keys. If one of these strings is changed, data already saved under
     * the old name is no longer read, and the getters fall back to their defaults.
     */
    private static final String TOKEN = "token";
    private static final String DEVICE_ID = "device_id";
    private static final String IS_LOGIN = "is_login";
    private static final String USER_INFO = "user_info";
    private static final String FIRST_IN = "first_in";
    private static final String APP_CHANNEL = "app_channel";
    private static final String PLAN_MODEL = "plan_model";
    private static final String PLAN_DAILY_DATA = "plan_daily_data";
    private static final String DRINK_HISTORY = "drink_history";
    private static final String WEIGHT_HISTORY = "weight_history";
    private static final String PHOTO_SEARCH_HISTORY = "search_photo_history";
    private static final String PLAN_CUSTOM_MODEL = "plan_custom_model";
    private static final String FASTING_HISTORY = "fasting_history";
    private static final String NOTIFY_DRINK_TOGGLE = "notify_drink";
    private static final String DRINK_SET_GOAL = "drink_goal";//饮水目标设置
    private static final String DRINK_SET_CAP = "drink_set_cap";//饮水单杯容量设置
    private static final String BODY_INFO = "body_info";//基础体征数据
    private static final String PREPARE_ID = "prepare_id";
    private static final String POP_DATA = "pop_data";
    private static final String OSS_ROOT = "oss_root";
    private static final String PLAN_WEEK_MODEL = "plan_week_model";
    private static final String USER_LEVEL = "level";//用户的活跃等级
    private static final String VISITOR_OPEN_ID = "visitor_id";//用户的初始id
    public static void setVisitorOpenId(Context context, String visitorOpenId) {
        saveString(context, VISITOR_OPEN_ID, visitorOpenId);
    }

    /**
     * Returns an empty string, not null, when no visitor id has been saved.
     */
    public static String getVisitorOpenId(Context context) {
        return getString(context, VISITOR_OPEN_ID, "");
    }

    /**
     * 设置是否打开饮水提醒通知
     */
    public static void setNotifyDrinkToggle(Context context, boolean isOpen) {
        saveBoolean(context, NOTIFY_DRINK_TOGGLE, isOpen);
    }

    /**
     * Defaults to off, so drink reminders stay disabled until setNotifyDrinkToggle(true) runs.
     */
    public static boolean isNotifyDrinkOpen(Context context) {
        return getBoolean(context, NOTIFY_DRINK_TOGGLE, false);
    }

    /**
     * 设置饮水目标
     */
    public static void setDrinkSetGoal(Context context, int value) {
        saveInt(context, DRINK_SET_GOAL, value);
    }

    public static int getDrinkSetGoal(Context context) {
        // The goal is 2000 when none has been saved. The single-cup capacity below defaults to 300
        // ml.
        return getInt(context, DRINK_SET_GOAL, 2000);
    }

    /**
     * 设置饮水单杯容量 ml
     */
    public static void setDrinkSetCap(Context context, int value) {
        saveInt(context, DRINK_SET_CAP, value);
    }

    public static int getDrinkSetCap(Context context) {
        return getInt(context, DRINK_SET_CAP, 300);
    }


    /**
     * Reads, changes and rewrites the whole day-keyed map. An existing entry for the same day
     * string is replaced, not added to, and the full map is serialized again.
     */
    public static void saveDrinkRecord(Context context, String dailyStr, DrinkRecordBean recordBean) {
        HashMap<String, DrinkRecordBean> drinkRecordMap = getDrinkHistoryMap(context);
        if (drinkRecordMap == null) {
            drinkRecordMap = new HashMap<>();
        }
        drinkRecordMap.put(dailyStr, recordBean);
        saveDrinkHistoryMap(context, drinkRecordMap);
    }

    public static void saveDrinkRecord(Context context, String dailyStr, int value) {
        // Null or blank day strings are ignored, so no record is stored under an empty key.
        if (dailyStr == null || dailyStr.isBlank()) {
            return;
        }
        DrinkRecordBean recordBean = new DrinkRecordBean(value, dailyStr);
        saveDrinkRecord(context, dailyStr, recordBean);
    }

    public static void saveTodayDrinkRecord(Context context, int value) {
        // Uses DateUtil's today string, the same key that getDrinkTodayRecord reads, so a second
        // save on the same day overwrites the first.
        String dailyStr = DateUtil.INSTANCE.getTodayYMD();
        DrinkRecordBean recordBean = new DrinkRecordBean(value);
        saveDrinkRecord(context, dailyStr, recordBean);
    }

    /**
     * Returns the current amount of today's entry, or 0 when there is no history or no entry for
     * today.
     */
    public static int getDrinkTodayRecord(Context context) {
        HashMap<String, DrinkRecordBean> drinkRecordBeanHashMap = getDrinkHistoryMap(context);
        if (drinkRecordBeanHashMap == null) {
            return 0;
        }
        DrinkRecordBean todayRecordBean = drinkRecordBeanHashMap.get(DateUtil.INSTANCE.getTodayYMD());
        if (todayRecordBean != null) {
            return todayRecordBean.getCurrent();
        } else {
            return 0;
        }
    }

    public static void saveDrinkHistoryMap(Context context, HashMap<String, DrinkRecordBean> drinkHistoryMap) {
        // Passing null clears the history by storing an empty string, which getDrinkHistoryMap
        // treats as absent.
        if (drinkHistoryMap == null) {
            saveString(context, DRINK_HISTORY, "");
        } else {
            saveString(context, DRINK_HISTORY, GsonUtil.toJson(drinkHistoryMap));
        }
    }

    /**
     * Returns null, not an empty map, when nothing is stored. The TypeToken keeps the generic
     * value type, so entries parse as DrinkRecordBean.
     */
    public static HashMap<String, DrinkRecordBean> getDrinkHistoryMap(Context context) {
        String historyMapStr = getString(context, DRINK_HISTORY, "");
        if (StringUtils.isBlank(historyMapStr)) {
            return null;
        }
        Type drinkHistoryType = new TypeToken<HashMap<String, DrinkRecordBean>>() {
        }.getType();
        return GsonUtil.fromJson(historyMapStr, drinkHistoryType);
    }


    /**
     * 缓存自定义健身计划
     *
     * @param context
     * @param customModel
     */
    public static void setPlanCustomModel(Context context, PlanCustomModel customModel) {
        // Null stores an empty string, so getPlanCustomModel then returns null. The daily and
        // weekly plan setters below follow the same rule.
        if (customModel == null) {
            saveString(context, PLAN_CUSTOM_MODEL, "");
        } else {
            saveString(context, PLAN_CUSTOM_MODEL, GsonUtil.toJson(customModel));
        }
    }

    /**
     * 获取自定义健身计划
     *
     * @param context
     * @return
     */
    public static PlanCustomModel getPlanCustomModel(Context context) {
        String planCustomStr = getString(context, PLAN_CUSTOM_MODEL, "");
        if (StringUtils.isBlank(planCustomStr)) {
            return null;
        }
        return GsonUtil.fromJson(planCustomStr, PlanCustomModel.class);
    }

    public static void setPlanDailyData(Context context, PlanDailyBean planDailyBean) {
        if (planDailyBean == null) {
            saveString(context, PLAN_DAILY_DATA, "");
        } else {
            saveString(context, PLAN_DAILY_DATA, GsonUtil.toJson(planDailyBean));
        }
    }

    /**
     * Parses the stored daily plan bean, or returns null when it was cleared or never saved.
     */
    public static PlanDailyBean getPlanDailyData(Context context) {
        String planDailyDataStr = getString(context, PLAN_DAILY_DATA, "");
        if (StringUtils.isBlank(planDailyDataStr)) {
            return null;
        }
        return GsonUtil.fromJson(planDailyDataStr, PlanDailyBean.class);
    }

    public static void setPlanDailyModel(Context context, PlanDailyModel planDailyModel) {
        if (planDailyModel == null) {
            saveString(context, PLAN_MODEL, "");
        } else {
            saveString(context, PLAN_MODEL, GsonUtil.toJson(planDailyModel));
        }
    }

    /**
     * Reads the daily plan model, which is stored under its own key, separate from the daily plan
     * data above.
     */
    public static PlanDailyModel getPlanDailyModel(Context context) {
        String planModelStr = getString(context, PLAN_MODEL, "");
        if (StringUtils.isBlank(planModelStr)) {
            return null;
        }
        return GsonUtil.fromJson(planModelStr, PlanDailyModel.class);
    }

    /**
     * Returns null when the weekly plan was cleared through setPlanWeekModel(null) or was never
     * saved.
     */
    public static PlanWeekModel getPlanWeekModel(Context context) {
        String planWeekStr = getString(context, PLAN_WEEK_MODEL, "");
        if (StringUtils.isBlank(planWeekStr)) {
            return null;
        }
        return GsonUtil.fromJson(planWeekStr, PlanWeekModel.class);
    }


    public static void setPlanWeekModel(Context context, PlanWeekModel planWeekModel) {
        if (planWeekModel == null) {
            saveString(context, PLAN_WEEK_MODEL, "");
        } else {
            saveString(context, PLAN_WEEK_MODEL, GsonUtil.toJson(planWeekModel));
        }

    }

    /**
     * 获取断食历史记录
     *
     * @param context
     * @return
     */
    public static ArrayList<FastingRecordBean> getFastingHistoryList(Context context) {
        // Returns null when no history exists, so callers must handle null rather than an empty
        // list.
        String fastingHistoryJson = getString(context, FASTING_HISTORY, "");
        if (fastingHistoryJson.isBlank()) {
            return null;
        } else {
            Type recordBeanType = new TypeToken<ArrayList<FastingRecordBean>>() {
            }.getType();
            return GsonUtil.fromJson(fastingHistoryJson, recordBeanType);
        }
    }

    /**
     * 保存断食历史记录
     *
     * @param context
     * @param fastingRecord
     */
    public static void saveFastingRecord(Context context, FastingRecordBean fastingRecord) {
        // Appends without checking for duplicates, so saving the same record twice stores two
        // entries. The whole list is rewritten each time.
        ArrayList<FastingRecordBean> fastingRecordBeanList = getFastingHistoryList(context);
        if (fastingRecordBeanList == null) {
            fastingRecordBeanList = new ArrayList<>();
        }
        fastingRecordBeanList.add(fastingRecord);
        String arrayListJson = GsonUtil.toJson(fastingRecordBeanList);
        saveString(context, FASTING_HISTORY, arrayListJson);
    }

    /**
     * Returns the record with the largest dateInMillis, or null when no history is stored or the
     * stored list is empty.
     */
    public static WeightRecordBean getWeightCurrent(Context context) {
        ArrayList<WeightRecordBean> weightRecordList = getWeightHistoryList(context);
        if (weightRecordList == null || weightRecordList.isEmpty()) {
            return null;
        }
        // 按记录时间倒序，取最新一条
        weightRecordList.sort((first, second) -> Long.compare(second.getDateInMillis(), first.getDateInMillis()));
        // The sort runs on a freshly parsed list, so the stored order is untouched. List.sort is
        // stable, so among records with equal times the one appended first is returned. For times
        // 100, 300, 200 the sort gives 300, 200, 100, and the 300 record is returned.
        return weightRecordList.get(0);
    }

    /**
     * 获取体重记录历史
     *
     * @param context
     * @return
     */
    public static ArrayList<WeightRecordBean> getWeightHistoryList(Context context) {
        String weightHistoryJson = getString(context, WEIGHT_HISTORY, "");
        if (weightHistoryJson.isBlank()) {
            return null;
        } else {
            Type recordBeanType = new TypeToken<ArrayList<WeightRecordBean>>() {
            }.getType();
            return GsonUtil.fromJson(weightHistoryJson, recordBeanType);

        }
    }

    /**
     * 保存体重记录
     *
     * @param context
     * @param weightRecord
     */
    public static void saveWeightRecord(Context context, WeightRecordBean weightRecord) {
        // Uses the same append-and-rewrite as saveFastingRecord. getWeightCurrent relies on
        // dateInMillis, not list order, to find the newest entry.
        ArrayList<WeightRecordBean> weightRecordBeanList = getWeightHistoryList(context);
        if (weightRecordBeanList == null) {
            weightRecordBeanList = new ArrayList<>();
        }
        weightRecordBeanList.add(weightRecord);
        String arrayListJson = GsonUtil.toJson(weightRecordBeanList);
        saveString(context, WEIGHT_HISTORY, arrayListJson);
    }

    public static void saveBodyInfo(Context context, BodyInfoBean bodyInfoBean) {
        saveString(context, BODY_INFO, GsonUtil.toJson(bodyInfoBean));
    }

    /**
     * Stores the string as it is. getBodyInfo later parses it as BodyInfoBean, so it must be JSON
     * of that shape.
     */
    public static void saveBodyInfo(Context context, String jsonStr) {
        saveString(context, BODY_INFO, jsonStr);
    }

    public static BodyInfoBean getBodyInfo(Context context) {
        String bodyInfoStr = getString(context, BODY_INFO, "");
        if (bodyInfoStr.isBlank()) {
            return null;
        } else {
            return GsonUtil.fromJson(bodyInfoStr, BodyInfoBean.class);
        }
    }

    /**
     * 缓存prepareId
     *
     * @param context
     * @param prepareId
     */
    public static void setPrepareId(Context context, String prepareId) {
        saveString(context, PREPARE_ID, prepareId);
    }

    public static String getPrepareId(Context context) {
        return getString(context, PREPARE_ID, "");
    }

    public static void setPopData(Context context, String popData) {
        saveString(context, POP_DATA, popData);
    }

    public static String getPopData(Context context) {
        return getString(context, POP_DATA, "");
    }

    /**
     * 保存oss域名前缀
     * @param context
     * @param ossRoot
     */
    public static void setOssRoot(Context context, String ossRoot) {
        saveString(context, OSS_ROOT, ossRoot);
    }

    public static String getOssRoot(Context context) {
        return getString(context, OSS_ROOT, "");
    }

    public static void setPhotoSearchHistory(Context context, List<String> historyList) {
        if (historyList == null || historyList.isEmpty()) {
            // Writing a null string removes the key in SharedPreferences, so the getter falls back
            // to its empty default.
            saveString(context, PHOTO_SEARCH_HISTORY, null);
        } else {
            saveString(context, PHOTO_SEARCH_HISTORY, GsonUtil.toJson(historyList));
        }
    }

    /**
     * Unlike the other history getters, this returns an empty list instead of null when nothing is
     * saved. The text "null" also counts as empty through StringUtils.isEmpty.
     */
    public static ArrayList<String> getPhotoSearchHistory(Context context) {
        String photoSearchHistoryJSON = getString(context, PHOTO_SEARCH_HISTORY, "");
        if (StringUtils.isEmpty(photoSearchHistoryJSON)) {
            return new ArrayList<>();
        } else {
            Type photoSearchHistoryType = new TypeToken<ArrayList<String>>() {
            }.getType();
            return GsonUtil.fromJson(photoSearchHistoryJSON, photoSearchHistoryType);
        }
    }

    /**
     * 设置app 渠道
     * @param context
     * @param channel
     */
    public static void setAppChannel(Context context, String channel) {
        // A channel stored here takes priority in the request header. When it is empty,
        // StringUtils falls back to the channel in the app's manifest meta-data.
        saveString(context, APP_CHANNEL, channel);
    }

    public static String getAppChannel(Context context) {
        return getString(context, APP_CHANNEL, "");
    }

    public static void setUserInfo(Context context, String userInfo) {
        saveString(context, USER_INFO, userInfo);
    }

    public static String getUserInfoStr(Context context) {
        return getString(context, USER_INFO, "");
    }

    /**
     * Parses the raw JSON saved by setUserInfo. Returns null when that JSON is missing, empty or
     * the text "null".
     */
    public static UserBean getUserInfo(Context context) {
        String userInfoStr = getUserInfoStr(context);
        if (StringUtils.isEmpty(userInfoStr)) {
            return null;
        }
        return new Gson().fromJson(userInfoStr, UserBean.class);
    }

    /**
     * 保存设备id
     * @param context
     * @param deviceId
     */
    public static void setDeviceId(Context context, String deviceId) {
        // StringUtils.getDeviceID writes this the first time an id is needed, so later calls reuse
        // it.
        saveString(context, DEVICE_ID, deviceId);
    }

    /**
     * StringUtils.getDeviceID creates and saves an id when this returns empty.
     */
    public static String getDeviceId(Context context) {
        return getString(context, DEVICE_ID, "");
    }

    /**
     * 保存首次进入
     * @param context
     * @param firstIn
     */
    public static void setFirstIn(Context context, boolean firstIn) {
        saveBoolean(context, FIRST_IN, firstIn);
    }

    public static boolean isFirstIn(Context context) {
        // Defaults to true, so a fresh install or a cleared store counts as a first launch until
        // setFirstIn(false) is called.
        return getBoolean(context, FIRST_IN, true);
    }

    /**
     * 登录 token
     * @param context
     * @param token
     */
    public static void setToken(Context context, String token) {
        saveString(context, TOKEN, token);
    }

    /**
     * Empty when never set. The request header map sends this value as its token field.
     */
    public static String getToken(Context context) {
        return getString(context, TOKEN, "");
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        // Kept independently of the token, so changing one leaves the other as it was.
        saveBoolean(context, IS_LOGIN, isLogin);
    }

    public static boolean isLogin(Context context) {
        return getBoolean(context, IS_LOGIN, false);
    }

    /**
     * 用户的活跃等级
     * @param context
     * @param level
     */
    public static void setUserLevel(Context context, int level) {
        // Stored as an int and read back as 0 when never set.
        saveInt(context, USER_LEVEL, level);
    }

    public static int getUserLevel(Context context) {
        return getInt(context, USER_LEVEL, 0);
    }


    /**
     * Like the other private getters, returns defValue only when the key is absent.
     */
    private static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    private static void saveBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit()
                .putBoolean(key, value)
                .apply();
    }

    private static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    private static void saveInt(Context context, String key, int value) {
        getPreferences(context).edit()
                .putInt(key, value)
                .apply();
    }

    private static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    private static void saveLong(Context context, String key, long value) {
        getPreferences(context).edit()
                .putLong(key, value)
                .apply();
    }

    private static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Every string setter goes through here, and passing null removes the key.
     */
    private static void saveString(Context context, String key, String value) {
        getPreferences(context).edit()
                .putString(key, value)
                .apply();
    }

    private static void removeString(Context context, String key) {
        getPreferences(context).edit()
                .remove(key)
                .apply();
    }

    private static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        return getPreferences(context).getStringSet(key, defValue);
    }

    private static void saveStringSet(Context context, String key, Set<String> value) {
        getPreferences(context).edit().putStringSet(key, null).apply();
        getPreferences(context).edit()
                .putStringSet(key, value)
                .apply();
    }

    /**
     * Resolves the app-wide default preferences file on each call, so every key in this class
     * shares one store.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Wipes every key in the shared default file, including the token, the device id and the
     * first-launch flag. Afterwards isFirstIn returns true again, and the next
     * StringUtils.getDeviceID call generates a new id.
     */
    public static void clearAllData(Context context) {
        getPreferences(context).edit().clear().apply();
    }


}
