/*
 * Holds a list of history records plus a last_key that repeats the mac and t_stamp shape of a
 * record. Each record carries ct_tm, mac and t_stamp and thirteen sensor slots: one mbs_th, four
 * hhy_thc with humidity, temp and co2, four hhy_th with humidity and temp, and four lora_t with
 * temp alone. Every class only stores and returns values, so any slot absent from the input stays
 * null, and callers must check each level before reading a value.
 */
package com.cylevan.trolmasterapp.jsonbean.mush;

import java.util.List;

public class MushXHistoryJsonBean {

  /**
   * The list stays null until set, so callers must check it before iterating; getData returns this
   * same list, not a copy.
   */
  private List<DataDTO> data;
  /**
   * last_key shares field names with a record but is its own type, so a DataDTO can't be assigned
   * to it.
   */
  private LastKeyDTO last_key;

  public List<DataDTO> getData() {
    return data;
  }

  public void setData(List<DataDTO> data) {
    this.data = data;
  }

  public LastKeyDTO getLast_key() {
    return last_key;
  }

  public void setLast_key(LastKeyDTO last_key) {
    this.last_key = last_key;
  }

  public static class LastKeyDTO {

    private String mac;
    /**
     * An Integer holds at most 2147483647, so a t_stamp above that cannot be stored in this field.
     */
    private Integer t_stamp;

    public String getMac() {
      return mac;
    }

    public void setMac(String mac) {
      this.mac = mac;
    }

    public Integer getT_stamp() {
      return t_stamp;
    }

    public void setT_stamp(Integer t_stamp) {
      this.t_stamp = t_stamp;
    }
  }

  public static class DataDTO {

    private String ct_tm;
    private String mac;
    private Integer t_stamp;
    /**
     * The slots are numbered 1 to 4 as separate fields rather than a list, so walking them means
     * calling each getter, and a new slot needs a new field and accessor pair.
     */
    private MbsThDTO mbs_th;
    private HhyThcDTO hhy_thc_1;
    private HhyThcDTO hhy_thc_2;
    private HhyThcDTO hhy_thc_3;
    private HhyThcDTO hhy_thc_4;
    private HhyThDTO hhy_th_1;
    private HhyThDTO hhy_th_2;
    private HhyThDTO hhy_th_3;
    private HhyThDTO hhy_th_4;
    private LoraTDTO lora_t_1;
    private LoraTDTO lora_t_2;
    private LoraTDTO lora_t_3;
    private LoraTDTO lora_t_4;

    public String getCt_tm() {
      return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
      this.ct_tm = ct_tm;
    }

    public String getMac() {
      return mac;
    }

    public void setMac(String mac) {
      this.mac = mac;
    }

    public Integer getT_stamp() {
      return t_stamp;
    }

    public void setT_stamp(Integer t_stamp) {
      this.t_stamp = t_stamp;
    }

    public MbsThDTO getMbs_th() {
      return mbs_th;
    }

    public void setMbs_th(MbsThDTO mbs_th) {
      this.mbs_th = mbs_th;
    }

    public HhyThcDTO getHhy_thc_1() {
      return hhy_thc_1;
    }

    public void setHhy_thc_1(HhyThcDTO hhy_thc_1) {
      this.hhy_thc_1 = hhy_thc_1;
    }

    public HhyThcDTO getHhy_thc_2() {
      return hhy_thc_2;
    }

    public void setHhy_thc_2(HhyThcDTO hhy_thc_2) {
      this.hhy_thc_2 = hhy_thc_2;
    }

    public HhyThcDTO getHhy_thc_3() {
      return hhy_thc_3;
    }

    public void setHhy_thc_3(HhyThcDTO hhy_thc_3) {
      this.hhy_thc_3 = hhy_thc_3;
    }

    public HhyThcDTO getHhy_thc_4() {
      return hhy_thc_4;
    }

    public void setHhy_thc_4(HhyThcDTO hhy_thc_4) {
      this.hhy_thc_4 = hhy_thc_4;
    }

    public HhyThDTO getHhy_th_1() {
      return hhy_th_1;
    }

    public void setHhy_th_1(HhyThDTO hhy_th_1) {
      this.hhy_th_1 = hhy_th_1;
    }

    public HhyThDTO getHhy_th_2() {
      return hhy_th_2;
    }

    public void setHhy_th_2(HhyThDTO hhy_th_2) {
      this.hhy_th_2 = hhy_th_2;
    }

    public HhyThDTO getHhy_th_3() {
      return hhy_th_3;
    }

    public void setHhy_th_3(HhyThDTO hhy_th_3) {
      this.hhy_th_3 = hhy_th_3;
    }

    public HhyThDTO getHhy_th_4() {
      return hhy_th_4;
    }

    public void setHhy_th_4(HhyThDTO hhy_th_4) {
      this.hhy_th_4 = hhy_th_4;
    }

    public LoraTDTO getLora_t_1() {
      return lora_t_1;
    }

    public void setLora_t_1(LoraTDTO lora_t_1) {
      this.lora_t_1 = lora_t_1;
    }

    public LoraTDTO getLora_t_2() {
      return lora_t_2;
    }

    public void setLora_t_2(LoraTDTO lora_t_2) {
      this.lora_t_2 = lora_t_2;
    }

    public LoraTDTO getLora_t_3() {
      return lora_t_3;
    }

    public void setLora_t_3(LoraTDTO lora_t_3) {
      this.lora_t_3 = lora_t_3;
    }

    public LoraTDTO getLora_t_4() {
      return lora_t_4;
    }

    public void setLora_t_4(LoraTDTO lora_t_4) {
      this.lora_t_4 = lora_t_4;
    }

    /**
     * These nested types have the same fields as those in MushXJsonBean but are distinct classes,
     * so values can't be passed between the two without copying field by field.
     */
    public static class MbsThDTO {

      /**
       * A Float keeps about seven significant digits: 23.4 is stored as 23.3999996185302734375,
       * which shows when the value is widened to double.
       */
      private Float humidity;
      private Float temp;

      public Float getHumidity() {
        return humidity;
      }

      public void setHumidity(Float humidity) {
        this.humidity = humidity;
      }

      public Float getTemp() {
        return temp;
      }

      public void setTemp(Float temp) {
        this.temp = temp;
      }
    }

    public static class HhyThcDTO {

      private Float humidity;
      private Float temp;
      /**
       * co2 is the only field that separates this type from HhyThDTO; as an Integer, it is null
       * when unset.
       */
      private Integer co2;

      public Float getHumidity() {
        return humidity;
      }

      public void setHumidity(Float humidity) {
        this.humidity = humidity;
      }

      public Float getTemp() {
        return temp;
      }

      public void setTemp(Float temp) {
        this.temp = temp;
      }

      public Integer getCo2() {
        return co2;
      }

      public void setCo2(Integer co2) {
        this.co2 = co2;
      }
    }

    public static class HhyThDTO {

      private Float humidity;
      private Float temp;

      public Float getHumidity() {
        return humidity;
      }

      public void setHumidity(Float humidity) {
        this.humidity = humidity;
      }

      public Float getTemp() {
        return temp;
      }

      public void setTemp(Float temp) {
        this.temp = temp;
      }
    }

    public static class LoraTDTO {

      /**
       * LoraTDTO keeps temp as a Double, unlike the Float temps elsewhere, so mixing the two in
       * arithmetic widens the Float side.
       */
      private Double temp;

      public Double getTemp() {
        return temp;
      }

      public void setTemp(Double temp) {
        this.temp = temp;
      }
    }
  }
}
