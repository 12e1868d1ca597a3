/*
 * Finds the app's "config" XML resource and copies what it contains into the shared MCConfig.
 * parse(Activity) locates and opens the resource, and parse(XmlResourceParser) walks its events.
 * The elements content, icon, share, pay and preference are handled by tag name, and any other tag
 * is ignored. A repeated content or icon element overwrites the earlier values, while share and
 * pay entries build up by name.
 */
package com.prinetro.fire233;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class MCConfigXmlParser {
	public static final String TAG = "ConfigXmlParser";

	/**
	 * Set only by the constructor and returned by getIndexUrl. The indexUrl read during parsing
	 * goes into MCConfig and does not change this field.
	 */
	private String mIndexUrl;
	
    public MCConfigXmlParser() {
    	mIndexUrl = "http://game.example";
    }

    public void parse(Activity activity) {
    	// The resource is looked up first under the package of the activity's class, then under
    	// the application package name. If neither package has one, the method returns without
    	// touching MCConfig.
    	int id = activity.getResources().getIdentifier("config", "xml",
                activity.getClass().getPackage().getName());
    	if (id == 0) {
    		id = activity.getResources().getIdentifier("config", "xml",
                    activity.getPackageName());
            if (id == 0) {
                return;
            }
    	}
    	XmlResourceParser xmlReader = activity.getResources().getXml(id);
    	parse(xmlReader);
    	xmlReader.close();
    }
    @SuppressWarnings("deprecation")
    public void parse(XmlResourceParser xmlReader) {
		String strNode;
		// Because eventType starts at -1, the first pass handles no tag and only advances the
		// reader.
		int eventType = -1;
        while (eventType != XmlResourceParser.END_DOCUMENT) {
            if (eventType == XmlResourceParser.START_TAG) {
                strNode = xmlReader.getName();
                // A missing attribute comes back as null and is passed to the setter as null.
                if (strNode.equals("content")) {
                	String name = xmlReader.getAttributeValue(null,"name");
                	String description = xmlReader.getAttributeValue(null,"description");
                	String appVersion = xmlReader.getAttributeValue(null,"appVersion");
                	String gameId = xmlReader.getAttributeValue(null,"gameId");
                	String appId = xmlReader.getAttributeValue(null,"appId");
                	String indexUrl = xmlReader.getAttributeValue(null,"indexUrl");
                	String coreType = xmlReader.getAttributeValue(null,"coreType");
                	String openGameType=xmlReader.getAttributeValue(null,"openGameType");
                	MCConfig.getInstance().setMcName(name);
                	MCConfig.getInstance().setMcDescription(description);
                	MCConfig.getInstance().setMcAppVersion(appVersion);
                	MCConfig.getInstance().setMcGameId(gameId);
                	MCConfig.getInstance().setMcAppId(appId);
                	MCConfig.getInstance().setMcIndexUrl(indexUrl);
                    MCConfig.getInstance().setMcCoreType(coreType);
                    MCConfig.getInstance().setMcOpenGameType(openGameType);
                }else if(strNode.equals("icon")) {
                	String name = xmlReader.getAttributeValue(null,"name");
                	String type = xmlReader.getAttributeValue(null,"type");
                	String suffix = xmlReader.getAttributeValue(null,"suffix");
                	MCConfig.getInstance().setIconName(name);
                	MCConfig.getInstance().setIconType(type);
                	MCConfig.getInstance().setIconSuffix(suffix);
                }else if(strNode.equals("share")) {
                	String name = xmlReader.getAttributeValue(null,"name");
                	String id = xmlReader.getAttributeValue(null,"id");
                	String key = xmlReader.getAttributeValue(null,"key");
                	String scope = xmlReader.getAttributeValue(null,"scope");
                	String callback = xmlReader.getAttributeValue(null,"callback");
                	// Here callback is passed before scope to match the constructor's parameter
                	// order.
                	MCConfig.MCShareItem item = new MCConfig.MCShareItem(name,id,key,callback,scope);
                	MCConfig.getInstance().addShareItem(item);
				}else if(strNode.equals("pay")) {
					String name = xmlReader.getAttributeValue(null,"name");
                	String id = xmlReader.getAttributeValue(null,"id");
                	String key = xmlReader.getAttributeValue(null,"key");
                	String scope = xmlReader.getAttributeValue(null,"scope");
                	MCConfig.MCPayItem item = new MCConfig.MCPayItem(name,id,key,scope);
                	MCConfig.getInstance().addPayItem(item);
				}else if(strNode.equals("preference")) {
				    String name = xmlReader.getAttributeValue(null,"name");
				    String value = xmlReader.getAttributeValue(null,"value");
				    // A preference element without a name attribute passes a null key, and setPref
				    // throws NullPointerException on it.
				    MCConfig.getInstance().setPref(name, value);
				}
            }
            // On a read error the exception is printed and eventType keeps its previous value, so
            // the loop calls next() again.
            try {
				eventType = xmlReader.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}

	/**
	 * Returns the constructor's value, whatever the parsed XML contained.
	 */
	public String getIndexUrl() {
		return mIndexUrl;
	}
	
}
