package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.widget.TextView;
import com.github.mikephil.charting.data.LineDataSet;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class HydroProActivity extends BaseActivity {

    /**
     * When true, the history is charted without null replacement or gap filling.
     */
    private boolean isDemo = false;

    // 折线图相关
    private HydroProLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, vpdLineDataSet, lightLineDataSet, moistLineDataSet, mediumECLineDataSet, mediumTempLineDataSet;

    private HydroProJsonBean hydroProJsonBean;

    // 主体
    private TextView tv_temp_number, tv_temp_unit;
    private TextView tv_humid_number, tv_humid_unit;
    private TextView tv_co2_number, tv_co2_unit;
    private TextView tv_vpd_number, tv_vpd_unit;
    private TextView tv_light_number, tv_light_unit;

    // Last Day历史数据
    private TextView tv_max_temp, tv_min_temp;
    private TextView tv_max_humid, tv_min_humid;
    private TextView tv_max_co2, tv_min_co2;
    private TextView tv_max_vpd, tv_min_vpd;
    private TextView tv_max_light, tv_min_light;
    private TextView tv_max_moist, tv_min_moist;
    private TextView tv_max_medium_ec, tv_min_medium_ec;
    private TextView tv_max_medium_temp, tv_min_medium_temp;

    /**
     * Normalizes and pads the history list in place, then charts eight series and fills the Last
     * Day max and min labels. The list belongs to jsonBean, so jsonBean also sees the inserted and
     * changed items.
     */
    private void setHistoryData(HydroProHistoryJsonBean jsonBean, long startTM, long endTM) {

        List<HydroProHistoryJsonBean.ItemsDTO> items = jsonBean.getItems();
        // Collections.max and min throw NoSuchElementException on an empty collection. An empty
        // history returns here and leaves the chart and labels untouched.
        if (items.size() == 0) {
            return;
        }

        // 数据不足288条(每5分钟一条)时, 用相邻记录补齐超过300秒的空缺
        if (items.size() < 288 && !isDemo) {
            HydroProHistoryJsonBean.ItemsDTO oldItemsDTO = null;
            ListIterator<HydroProHistoryJsonBean.ItemsDTO> listIterator = items.listIterator();
            // Listiterator 遍历 修改内容
            while (listIterator.hasNext()) {
                // Inserts raise nextIndex for every later item, so index 0 is only seen for the
                // first item of the list.
                int i = listIterator.nextIndex();
                if (i == 0) {
                    HydroProHistoryJsonBean.ItemsDTO mItemsDTO = listIterator.next();
                    oldItemsDTO = mItemsDTO;
                    // The first item is normalized before it serves as a fill source, so its
                    // copies hold "0" instead of null or "65535". Dev, D_n and Mac are copied as
                    // they are.
                    if (oldItemsDTO.getHy() == null || oldItemsDTO.getHy().equals("65535")) {
                        oldItemsDTO.setHy("0");
                    }
                    if (oldItemsDTO.getMedium_ec() == null || oldItemsDTO.getMedium_ec().equals("65535")) {
                        oldItemsDTO.setMedium_ec("0");
                    }
                    if (oldItemsDTO.getMedium_tp() == null || oldItemsDTO.getMedium_tp().equals("65535")) {
                        oldItemsDTO.setMedium_tp("0");
                    }
                    if (oldItemsDTO.getMst() == null || oldItemsDTO.getMst().equals("65535")) {
                        oldItemsDTO.setMst("0");
                    }
                    if (oldItemsDTO.getTp() == null || oldItemsDTO.getTp().equals("65535")) {
                        oldItemsDTO.setTp("0");
                    }
                    if (oldItemsDTO.getVpd() == null || oldItemsDTO.getVpd().equals("65535")) {
                        oldItemsDTO.setVpd("0");
                    }
                    if (oldItemsDTO.getLp() == null || oldItemsDTO.getLp().equals("65535")) {
                        oldItemsDTO.setLp("0");
                    }
                    if (oldItemsDTO.getCo2() == null || oldItemsDTO.getCo2().equals("65535")) {
                        oldItemsDTO.setCo2("0");
                    }

                    int oldTimestamp = oldItemsDTO.getTimestamp();
                    int index = oldTimestamp - (int) startTM;
                    if (index > 300) {
                        for (int j = 0; j < index / 300; j++) {
                            HydroProHistoryJsonBean.ItemsDTO mItemsDTO2 = new HydroProHistoryJsonBean.ItemsDTO();
                            // Backfills before the first item, in ascending order. Example: the
                            // first timestamp is startTM + 1000, so index = 1000 and index / 300 =
                            // 3. The copies get first - 900, first - 600 and first - 300.
                            int newTimestamps = oldItemsDTO.getTimestamp() - ((index / 300 - j) * 300);
                            String Ct_tm = TimeUtil.timeStampToDate(newTimestamps, "yyyy-MM-dd HH:mm:ss");
                            mItemsDTO2.setTimestamp(newTimestamps);
                            mItemsDTO2.setCt_tm(Ct_tm);
                            mItemsDTO2.setCo2(oldItemsDTO.getCo2());
                            mItemsDTO2.setDev(oldItemsDTO.getDev());
                            mItemsDTO2.setD_n(oldItemsDTO.getD_n());
                            mItemsDTO2.setHy(oldItemsDTO.getHy());
                            mItemsDTO2.setLp(oldItemsDTO.getLp());
                            mItemsDTO2.setMac(oldItemsDTO.getMac());
                            mItemsDTO2.setMedium_ec(oldItemsDTO.getMedium_ec());
                            mItemsDTO2.setMedium_tp(oldItemsDTO.getMedium_tp());
                            mItemsDTO2.setMst(oldItemsDTO.getMst());
                            mItemsDTO2.setTp(oldItemsDTO.getTp());
                            mItemsDTO2.setVpd(oldItemsDTO.getVpd());
                            // Steps back over the item just read, inserts the copy before it, then
                            // steps forward again. The cursor ends after the current item and the
                            // loop never visits the new item. Without previous() the copy would
                            // land after the current item, out of time order.
                            listIterator.previous();
                            listIterator.add(mItemsDTO2);
                            listIterator.next();
                        }
                    }
                }else {
                    HydroProHistoryJsonBean.ItemsDTO mItemsDTO = listIterator.next();
                    if (mItemsDTO.getHy() == null || mItemsDTO.getHy().equals("65535")) {
                        mItemsDTO.setHy("0");
                    }
                    if (mItemsDTO.getMedium_ec() == null || mItemsDTO.getMedium_ec().equals("65535")) {
                        mItemsDTO.setMedium_ec("0");
                    }
                    if (mItemsDTO.getMedium_tp() == null || mItemsDTO.getMedium_tp().equals("65535")) {
                        mItemsDTO.setMedium_tp("0");
                    }
                    if (mItemsDTO.getMst() == null || mItemsDTO.getMst().equals("65535")) {
                        mItemsDTO.setMst("0");
                    }
                    if (mItemsDTO.getTp() == null || mItemsDTO.getTp().equals("65535")) {
                        mItemsDTO.setTp("0");
                    }
                    if (mItemsDTO.getVpd() == null || mItemsDTO.getVpd().equals("65535")) {
                        mItemsDTO.setVpd("0");
                    }
                    if (mItemsDTO.getLp() == null || mItemsDTO.getLp().equals("65535")) {
                        mItemsDTO.setLp("0");
                    }
                    if (mItemsDTO.getCo2() == null || mItemsDTO.getCo2().equals("65535")) {
                        mItemsDTO.setCo2("0");
                    }

                    int newTimestamp = mItemsDTO.getTimestamp();
                    int oldTimestamp = oldItemsDTO.getTimestamp();
                    int index = newTimestamp - oldTimestamp;
                    if (index > 300) {
                        // j starts at 1 so no filler repeats the previous timestamp. Example: a
                        // gap of 1000 gives index / 300 = 3, with copies at old + 300 and old +
                        // 600. A gap from 301 to 599 gives index / 300 = 1 and adds nothing.
                        for (int j = 1; j < index / 300; j++) {
                            HydroProHistoryJsonBean.ItemsDTO mItemsDTO2 = new HydroProHistoryJsonBean.ItemsDTO();
                            int newTimestamps = oldItemsDTO.getTimestamp() + 300 * j;
                            String Ct_tm = TimeUtil.timeStampToDate(newTimestamps, "yyyy-MM-dd HH:mm:ss");
                            mItemsDTO2.setTimestamp(newTimestamps);
                            mItemsDTO2.setCt_tm(Ct_tm);
                            mItemsDTO2.setCo2(oldItemsDTO.getCo2());
                            mItemsDTO2.setDev(oldItemsDTO.getDev());
                            mItemsDTO2.setD_n(oldItemsDTO.getD_n());
                            mItemsDTO2.setHy(oldItemsDTO.getHy());
                            mItemsDTO2.setLp(oldItemsDTO.getLp());
                            mItemsDTO2.setMac(oldItemsDTO.getMac());
                            mItemsDTO2.setMedium_ec(oldItemsDTO.getMedium_ec());
                            mItemsDTO2.setMedium_tp(oldItemsDTO.getMedium_tp());
                            mItemsDTO2.setMst(oldItemsDTO.getMst());
                            mItemsDTO2.setTp(oldItemsDTO.getTp());
                            mItemsDTO2.setVpd(oldItemsDTO.getVpd());
                            listIterator.previous();
                            listIterator.add(mItemsDTO2);
                            listIterator.next();
                        }
                    }
                    // The fill source moves forward only after the gap is filled, so copies carry
                    // the earlier reading forward rather than the later one.
                    oldItemsDTO = mItemsDTO;
                }
            }
        }

        // Temp
        List<Float> tempHistoryList = ToolUtils.getHydroProHistoryList(items, "Temp");
        Float tempMax = Collections.max(tempHistoryList);
        Float tempMin = Collections.min(tempHistoryList);
        // Humid
        List<Float> humidHistoryList = ToolUtils.getHydroProHistoryList(items, "Humid");
        Float humidMax = Collections.max(humidHistoryList);
        Float humidMin = Collections.min(humidHistoryList);
        // CO2
        List<Float> CO2HistoryList = ToolUtils.getHydroProHistoryList(items, "CO2");
        Float CO2Max = Collections.max(CO2HistoryList);
        Float CO2Min = Collections.min(CO2HistoryList);
        // VPD
        List<Float> VPDHistoryList = ToolUtils.getHydroProHistoryList(items, "VPD");
        Float VPDMax = Collections.max(VPDHistoryList);
        Float VPDMin = Collections.min(VPDHistoryList);
        // Light
        List<Float> LightHistoryList = ToolUtils.getHydroProHistoryList(items, "Light");
        Float LightMax = Collections.max(LightHistoryList);
        Float LightMin = Collections.min(LightHistoryList);
        // Moist
        List<Float> MoistHistoryList = ToolUtils.getHydroProHistoryList(items, "Moist");
        Float MoistMax = Collections.max(MoistHistoryList);
        Float MoistMin = Collections.min(MoistHistoryList);
        // Medium EC
        List<Float> MediumECHistoryList = ToolUtils.getHydroProHistoryList(items, "Medium EC");
        Float MediumECMax = Collections.max(MediumECHistoryList);
        Float MediumECMin = Collections.min(MediumECHistoryList);
        // Medium Temp
        List<Float> MediumTempHistoryList = ToolUtils.getHydroProHistoryList(items, "Medium Temp");
        Float MediumTempMax = Collections.max(MediumTempHistoryList);
        Float MediumTempMin = Collections.min(MediumTempHistoryList);

        // Runs after padding, so the marker view gets the same list the series are built from.
        lineChartMarkView.setData(items);

        lineChartManager.createHydroProXYFormatter(items);
        tempLineDataSet = lineChartManager.createLine_HCS_2(tempHistoryList, "Temp", tempMax, tempMin);
        lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
        humidLineDataSet = lineChartManager.createLine_HCS_2(humidHistoryList, "Humid", humidMax, humidMin);
        lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
        co2LineDataSet = lineChartManager.createLine_HCS_2(CO2HistoryList, "CO2", CO2Max, CO2Min);
        lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
        vpdLineDataSet = lineChartManager.createLine_HCS_2(VPDHistoryList, "VPD", VPDMax, VPDMin);
        lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
        lightLineDataSet = lineChartManager.createLine_HCS_2(LightHistoryList, "Light", LightMax, LightMin);
        lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
        moistLineDataSet = lineChartManager.createLine_HCS_2(MoistHistoryList, "Moist", MoistMax, MoistMin);
        lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));
        mediumECLineDataSet = lineChartManager.createLine_HCS_2(MediumECHistoryList, "Medium EC", MediumECMax, MediumECMin);
        lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
        mediumTempLineDataSet = lineChartManager.createLine_HCS_2(MediumTempHistoryList, "Medium Temp", MediumTempMax, MediumTempMin);
        lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));

        // Max和Min
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(tempMax) + "℃");
                tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(tempMin) + "℃");
                tv_max_medium_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(MediumTempMax) + "℃");
                tv_min_medium_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(MediumTempMin) + "℃");
                break;
            case "F":
                tv_max_temp.setText(getString(R.string.max) + " " + tempMax + "℉");
                tv_min_temp.setText(getString(R.string.min) + " " + tempMin + "℉");
                tv_max_medium_temp.setText(getString(R.string.max) + " " + MediumTempMax + "℉");
                tv_min_medium_temp.setText(getString(R.string.min) + " " + MediumTempMin + "℉");
                break;
        }

        // A switch on a null String throws NullPointerException, so null is handled first and
        // shown like "0", in mS/cm. "1" converts to ppm; any other value leaves the EC labels
        // unchanged.
        if (hydroProJsonBean.getTick_ec_ppm() == null) {
            tv_max_medium_ec.setText(getString(R.string.max) + " " + MediumECMax + "mS/cm");
            tv_min_medium_ec.setText(getString(R.string.min) + " " + MediumECMin + "mS/cm");
        } else {
            switch (hydroProJsonBean.getTick_ec_ppm()) {
                case "0":
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + MediumECMax + "mS/cm");
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + MediumECMin + "mS/cm");
                    break;
                case "1":
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + ToolUtils.mSToPPM(MediumECMax) + "ppm");
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + ToolUtils.mSToPPM(MediumECMin) + "ppm");
                    break;
            }
        }

        tv_max_humid.setText(getString(R.string.max) + " " + humidMax + "%");
        tv_min_humid.setText(getString(R.string.min) + " " + humidMin + "%");

        tv_max_co2.setText(getString(R.string.max) + " " + CO2Max + "PPM");
        tv_min_co2.setText(getString(R.string.min) + " " + CO2Min + "PPM");

        tv_max_vpd.setText(getString(R.string.max) + " " + VPDMax + "kPa");
        tv_min_vpd.setText(getString(R.string.min) + " " + VPDMin + "kPa");

        tv_max_light.setText(getString(R.string.max) + " " + LightMax + "PPFD");
        tv_min_light.setText(getString(R.string.min) + " " + LightMin + "PPFD");

        tv_max_moist.setText(getString(R.string.max) + " " + MoistMax + "%");
        tv_min_moist.setText(getString(R.string.min) + " " + MoistMin + "%");
    }

    private void setTemp() {
        String temp = ToolUtils.segmentationString(hydroProJsonBean.getTp(), " ");
        // Either string, compared exactly, shows "----" and returns before the unit label is set,
        // so the unit keeps its previous text.
        if (temp.equals("6553.5") || temp.equals("3623.1")) {
            tv_temp_number.setText("----");
            return;
        }
        // 单位
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                tv_temp_unit.setText("℃");
                tv_temp_number.setText(ToolUtils.FToC(temp));
                break;
            case "F":
                tv_temp_unit.setText("℉");
                tv_temp_number.setText(temp);
                break;
        }
    }

    private void setHumid() {
        String humid = ToolUtils.segmentationString(hydroProJsonBean.getHy(), " ");
        // Unlike setTemp, the unit is set even when "----" is shown.
        if (humid.equals("6553.5")) {
            tv_humid_number.setText("----");
        } else {
            tv_humid_number.setText(humid);
        }
        tv_humid_unit.setText("%");
    }


    private void setCO2() {
        String CO2 = ToolUtils.segmentationString(hydroProJsonBean.getCo2(), " ");
        if (CO2.equals("65535")) {
            tv_co2_number.setText("----");
        } else {
            tv_co2_number.setText(CO2);
        }
        tv_co2_unit.setText("PPM");
    }

    private void setVPD() {
        String VPD = ToolUtils.segmentationString(hydroProJsonBean.getVpd(), " ");
        // VPD is compared against "655.35", while CO2 and light compare against "65535" and
        // humidity against "6553.5".
        if (VPD.equals("655.35")) {
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(VPD);
        }
        tv_vpd_unit.setText("kPa");
    }

    private void setLight() {
        String light = ToolUtils.segmentationString(hydroProJsonBean.getLp(), " ");
        if (light.equals("65535")) {
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(light);
        }
        tv_light_unit.setText("PPFD");
    }

}
