/*
 * Keeps one shared set of settings read from the app's config XML: launch details, icon packaging
 * fields, named share and pay entries, and free-form preferences. MCConfigXmlParser fills it
 * through the setters and add methods, and other code reads it back later through the getters.
 * Preferences are stored as strings under lower-cased keys and are converted only when read, with
 * the caller's default used when a key is absent. getMcIndexUrl fills the game channel id into the
 * stored URL, so the URL must be set before that getter is called.
 */
package com.prinetro.fire233;

import com.alvador.fengniao.sdk.framework.PoolSdkHelper;

import java.util.HashMap;

public class MCConfig {
	/**
	 * These strings are the expected values for mcCoreType and mcOpenGameType; both groups use
	 * "xwalk" and "webview", so a value alone does not show which group it came from.
	 */
	public static final String MC_CORE_TYPE_XWALK = "xwalk";
	public static final String MC_CORE_TYPE_NORMAL = "webview";
	public static final String MC_OPEN_GAME_TYPE_XWALK = "xwalk";
	public static final String MC_OPEN_GAME_TYPE_X5 = "x5";
	public static final String MC_OPEN_GAME_TYPE_NORMAL = "webview";

    /**
     * Created by the first getInstance call and then held in this static field, so every caller
     * shares the same settings.
     */
    private static MCConfig mInstance = null;
    // 微形框架程序名
    private String mcName;
    // 微形框架程序版本
    private String mcVersion;
    // 微形框架程序描述
    private String mcDescription;
    // 微形框架程序适用的App版本
    private String mcAppVersion;
    // 微形框架程序适用的游戏ID
    private String mcGameId;
    // 微形框架程序适用的AppID
    private String mcAppId;
    // 微形框架程序启动网址
    private String mcIndexUrl;
    // 微形框架运行依赖的核心
    private String mcCoreType;
    // 微形框架在哪里打开
    private String mcOpenGameType;
    
    // 小图标
    private String iconName;
    // 小图标打包类型
    private String iconType;
    // 小图标后缀
    private String iconSuffix;
    
    // 框架提供的预配变量
    public HashMap<String,String> prefs = new HashMap<String,String>();

    // 分享项目
    public static class MCShareItem {
    	private String name;
    	private String id;
        private String key;
        private String callback;
        private String scope;
        /**
         * The constructor takes callback before scope, which differs from the attribute order in
         * the XML; callers must pass arguments in this constructor order.
         */
        public MCShareItem(String name,String id, String key, String callback, String scope) {
            this.name = name;
            this.id = id;
            this.key = key;
            this.callback = callback;
            this.scope = scope;
        }

        public String getName() {
			return name;
		}

		public String getId() {
			return id;
		}

		public String getKey() {
            return key;
        }

        public String getCallback() {
            return callback;
        }

        public String getScope() {
            return scope;
        }
    }

    // 支付或内购项目
    public static class MCPayItem {
    	private String name;
    	private String id;
        private String key;
        private String scope;
        /**
         * Same fields as a share entry, but with no callback.
         */
        public MCPayItem(String name,String id, String key, String scope) {
        	this.name = name;
            this.id = id;
            this.key = key;
            this.scope = scope;
        }

        public String getName() {
			return name;
		}

		public String getId() {
			return id;
		}

		public String getKey() {
            return key;
        }


        public String getScope() {
            return scope;
        }
    }
    /**
     * Both maps are keyed by item name, so a later item with the same name replaces the earlier
     * one.
     */
    private HashMap<String,MCShareItem> sharePrefs = new HashMap<String,MCShareItem>();
    private HashMap<String,MCPayItem> payPrefs = new HashMap<String,MCPayItem>();

    private MCConfig() {
    }

    public static MCConfig getInstance() {
        if (mInstance == null) {
            mInstance = new MCConfig();
        }
        return mInstance;
    }

    /**
     * 获取微形框架程序名
     * @return
     */
    public String getMcName() {
        return mcName;
    }

    /**
     * 设定微形框架程序名
     * @param name
     */
    public void setMcName(String name) {
        this.mcName = name;
    }

    /**
     * 获取微形框架程序版本
     * @return
     */
    public String getMcVersion() {
        return mcVersion;
    }

    /**
     * 设定微形框架程序版本
     * @param version
     */
    public void setMcVersion(String version) {
        this.mcVersion = version;
    }

    /**
     * 获取微形框架程序描述信息
     * @return
     */
    public String getMcDescription() {
        return mcDescription;
    }

    /**
     * 设定微形框架程序描述信息
     * @param description
     */
    public void setMcDescription(String description) {
        this.mcDescription = description;
    }

    /**
     * 获取微形框架所对应的App版本
     * @return
     */
    public String getMcAppVersion() {
        return mcAppVersion;
    }

    /**
     * 设定微形框架所对应的App版本
     * @param appversion
     */
    public void setMcAppVersion(String appversion) {
        this.mcAppVersion = appversion;
    }

    /**
     * 获取微形框架所对应的游戏ID
     * @return
     */
    public String getMcGameId() {
        return mcGameId;
    }

    /**
     * 设定微形框架所对应的游戏ID
     * @param gameid
     */
    public void setMcGameId(String gameid) {
        this.mcGameId = gameid;
    }

    /**
     * 获取微形框架所对应的AppID
     * @return
     */
    public String getMcAppId() {
        return mcAppId;
    }

    /**
     * 设定微形框架所对应的AppID
     * @param appid
     */
    public void setMcAppId(String appid) {
        this.mcAppId = appid;
    }

    /**
     * 获取微形框架从哪里启动
     * @return
     */
    public String getMcIndexUrl() {
    	final String channelId = PoolSdkHelper.getGameChannelId();
    	mcIndexUrl = mcIndexUrl.replace("{gamechannelid}", channelId);
        return mcIndexUrl;
    }

    /**
     * 设定微形框架从哪里启动
     * @param indexurl
     */
    public void setMcIndexUrl(String indexurl) {
        this.mcIndexUrl = indexurl;
    }

    /**
     * 获取微形框架框架运行核心
     * @return
     */
    public String getMcCoreType() {
        return mcCoreType;
    }

    /**
     * 设定微形框架框架运行核心
     * @param coretype
     */
    public void setMcCoreType(String coretype) {
        this.mcCoreType = coretype;
    }

    /**
     * 获取icon名称
     * @return
     */
    public String getIconName() {
        return iconName;
    }

    /**
     * 设定icon名称
     * @param name
     */
    public void setIconName(String name) {
        this.iconName = name;
    }


    /**
     * 获取微形框架框架打开方式
     * @return
     */
    public String getMcOpenGameType() {
        return mcOpenGameType;
    }

    /**
     * 设定微形框架框架打开方式
     * @param type
     */
    public void setMcOpenGameType(String type) {
        this.mcOpenGameType = type;
    }


    /**
     * 获取icon打包类型
     * @return
     */
    public String getIconType() {
        return iconType;
    }

    /**
     * 设定icon打包类型
     * @param type
     */
    public void setIconType(String type) {
        this.iconType = type;
    }

    /**
     * 获取icon后缀
     * @return
     */
    public String getIconSuffix() {
        return iconSuffix;
    }

    /**
     * 设定icon后缀
     * @param suffix
     */
    public void setIconSuffix(String suffix) {
        this.iconSuffix = suffix;
    }

    /**
     * These getters return the maps themselves, so changes made by a caller affect the shared
     * settings.
     */
    public HashMap<String, MCShareItem> getSharePrefs() {
        return sharePrefs;
    }

    public HashMap<String, MCPayItem> getPayPrefs() {
        return payPrefs;
    }
    /**
     * The entry is stored under item.getName(). A null item throws NullPointerException before
     * anything is stored.
     */
    public void addShareItem(MCShareItem item) {
        if(sharePrefs != null){
            sharePrefs.put(item.getName(),item);
        }
    }

    public MCShareItem getShareItem(String name) {
        if(sharePrefs != null) {
            return sharePrefs.get(name);
        }else{
            return null;
        }
    }

    public void addPayItem(MCPayItem item) {
        if(payPrefs != null){
            payPrefs.put(item.getName(),item);
        }
    }

    public MCPayItem getPayItem(String name) {
        if(payPrefs != null) {
            return payPrefs.get(name);
        }else{
            return null;
        }
    }

    
    /**
     * The typed overloads store text made by String.valueOf, so the typed getters can parse it
     * back. For example, setPref("Sound", true) stores "true" under "sound".
     */
    public void setPref(String key,boolean value) {
    	this.setPref(key, String.valueOf(value));
    }
    
    public void setPref(String key, int value) {
        this.setPref(key, String.valueOf(value));
    }
    
    public void setPref(String key, double value) {
        this.setPref(key, String.valueOf(value));
    }

    /**
     * The key is lower-cased on both write and read, so lookups ignore case. A null key throws
     * NullPointerException. A null value, such as a missing XML attribute, is stored as null and
     * makes the getters return their default.
     */
    public void setPref(String key,String value) {
        prefs.put(key.toLowerCase(),value);
    }
    
    /**
     * Boolean.parseBoolean turns any text other than a case-insensitive "true" into false. A
     * stored "yes" gives false, not the default.
     */
    public boolean getBoolean(String key,boolean defaultvalue) {
    	boolean ret = defaultvalue;
    	String val = prefs.get(key.toLowerCase());
    	if(val != null) {
    		ret = Boolean.parseBoolean(val);
    	}
    	return ret;
    }
    
    /**
     * Integer.parseInt throws NumberFormatException on non-integer text. This includes "2.0",
     * which is what the double overload of setPref stores for 2.
     */
    public int getInt(String key,int defaultvalue) {
    	int ret = defaultvalue;
    	String val = prefs.get(key.toLowerCase());
    	if(val != null) {
    		ret = Integer.parseInt(val);
    	}
    	return ret;
    }
    
    /**
     * Double.parseDouble also accepts integer text, so a value stored as "3" reads back as 3.0.
     */
    public double getDouble(String key,double defaultvalue) {
    	double ret = defaultvalue;
    	String val = prefs.get(key.toLowerCase());
    	if(val != null) {
    		ret = Double.parseDouble(val);
    	}
    	return ret;
    }

    public String getString(String key,String defaultvalue) {
        String ret = defaultvalue;
        String val = prefs.get(key.toLowerCase());
        if(val != null) {
            ret = val;
        }
        return ret;
    }
}
