/*
 * A promotional entry read from a fastjson JSONObject, with setters so that fields can be changed
 * after parsing.
 */
package app.model;

import com.alibaba.fastjson.JSONObject;

public class PromoItem {
    private String title;
    private String content;
    private String image;
    private String url;
    private String packageName;
    private int type;

    /**
     * A missing string key gives null from getString. getInteger returns an Integer that is
     * unboxed into the int field, so a missing or null "type" throws NullPointerException, as does
     * a null json.
     */
    public  PromoItem(JSONObject json){
        this.title = json.getString("title");
        this.content = json.getString("content");
        this.image = json.getString("image");
        this.url = json.getString("url");
        this.packageName = json.getString("packageName");
        this.type = json.getInteger("type");
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
