/*
 * Maps a JSON object whose list of history records sits under the key "Items". Each record keeps
 * twelve values as raw Strings, with getters and setters only.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HydroPlusHistoryJsonBean {
  /**
   * Gson's annotation binds the capitalised key "Items"; without it Gson would look for "items",
   * and a missing key leaves the list null rather than empty.
   */
  @SerializedName("Items")
  private List<ItemsDTO> items;

  /**
   * Returns the stored list itself, so changes made through it show up in this bean.
   */
  public List<ItemsDTO> getItems() {
    return items;
  }

  public void setItems(List<ItemsDTO> items) {
    this.items = items;
  }

  public static class ItemsDTO {
    private String co2;
    private String ct_tm;
    private String d_n;
    private String dev;
    private String hy;
    private String lp;
    private String mac;
    private String mst;
    /**
     * t_stamp and timestamp are independent fields with no conversion between them, and each is
     * filled only from its own key.
     */
    private String t_stamp;
    private String timestamp;
    /**
     * Every value is a String, so an absent key gives null, and numeric use needs parsing that can
     * fail on non-numeric text.
     */
    private String tp;
    private String vpd;

    public String getTimestamp() {
      return timestamp;
    }

    public void setTimestamp(String timestamp) {
      this.timestamp = timestamp;
    }

    public String getHy() {
      return hy;
    }

    public void setHy(String hy) {
      this.hy = hy;
    }

    public String getD_n() {
      return d_n;
    }

    public void setD_n(String d_n) {
      this.d_n = d_n;
    }

    public String getCo2() {
      return co2;
    }

    public void setCo2(String co2) {
      this.co2 = co2;
    }

    public String getDev() {
      return dev;
    }

    public void setDev(String dev) {
      this.dev = dev;
    }

    public String getLp() {
      return lp;
    }

    public void setLp(String lp) {
      this.lp = lp;
    }

    public String getCt_tm() {
      return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
      this.ct_tm = ct_tm;
    }

    public String getVpd() {
      return vpd;
    }

    public void setVpd(String vpd) {
      this.vpd = vpd;
    }

    public String getMac() {
      return mac;
    }

    public void setMac(String mac) {
      this.mac = mac;
    }

    public String getT_stamp() {
      return t_stamp;
    }

    public void setT_stamp(String t_stamp) {
      this.t_stamp = t_stamp;
    }

    public String getTp() {
      return tp;
    }

    public void setTp(String tp) {
      this.tp = tp;
    }

    public String getMst() {
      return mst;
    }

    public void setMst(String mst) {
      this.mst = mst;
    }
  }
}
