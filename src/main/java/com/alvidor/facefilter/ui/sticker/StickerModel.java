package com.alvidor.facefilter.ui.sticker;

/**
 * One sticker set of AppConstants.jsonImageUrl, read by Gson: the asset path of each face part it
 * covers, or null for the parts it leaves alone.
 */
public class StickerModel {
    /**
     * Field names must match the JSON keys, since Gson fills fields by name. A key missing from
     * the JSON leaves its field null.
     */
    private String cap;
    private String glasses;
    private String mustache;
    private String mask;
    private String ear;
    private String nose;
    private String beard;
    private String hair;
    private String maskbat;

    public String getCap() {
        return cap;
    }

    public String getGlasses() {
        return glasses;
    }

    public String getMustache() {
        return mustache;
    }

    public String getMask() {
        return mask;
    }

    public String getEar() {
        return ear;
    }

    public String getNose() {
        return nose;
    }

    public String getBeard() {
        return beard;
    }

    public String getHair() {
        return hair;
    }

    public String getMaskbat() {
        return maskbat;
    }
}
