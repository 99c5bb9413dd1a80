/*
 * Reads two JSON files of integer lists and parses them with Gson into the fragment's firstValues
 * and secondValues. It then shows the first reading of each list, the status and elapsed texts,
 * and the full series on the chart. The fragment's fields are shared state: this runnable
 * overwrites them, and the fragment's other code reads them. Any exception, including a file or
 * parse failure, is printed, and the remaining steps are skipped.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import com.google.gson.Gson;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;

class OximeterDataLoader implements Runnable {
    final OximeterHistoryFragment fragment;
    final String oxyJson;
    final String bmpJson;
    final String statusText;
    final String elapsedText;

    OximeterDataLoader(OximeterHistoryFragment fragment, String oxyJson, String bmpJson, String statusText, String elapsedText) {
        this.fragment = fragment;
        this.oxyJson = oxyJson;
        this.bmpJson = bmpJson;
        this.statusText = statusText;
        this.elapsedText = elapsedText;
    }

    @Override
    public void run() {
        try {
            String oxygenJson = FileUtil.readFile(oxyJson);
            String pulseJson = FileUtil.readFile(bmpJson);

            Gson gson = new Gson();
            // The TypeToken subclass carries the generic ArrayList<Integer> type, so Gson yields
            // Integer elements.
            fragment.firstValues = gson.fromJson(oxygenJson, new OxygenValuesTypeToken(this).getType());
            fragment.secondValues = gson.fromJson(pulseJson, new PulseValuesTypeToken(this).getType());

            // A size is logged as 0 when Gson returned null for that list.
            Logger.error("oxy_data->" + (fragment.firstValues == null ? 0 : fragment.firstValues.size()));
            Logger.error("bmp_data->" + (fragment.secondValues == null ? 0 : fragment.secondValues.size()));

            // Only non-empty lists recolor and fill the value views, and only the first element is
            // shown, so [97, 98] displays 97.
            if (fragment.firstValues != null && fragment.firstValues.size() > 0) {
                fragment.firstValueView.setTextColor(fragment.getResources().getColor(R.color.bloodsugar_red_value_color));
                fragment.fourthValueView.setTextColor(fragment.getResources().getColor(R.color.bloodsugar_red_value_color));
                fragment.firstValueView.setText(fragment.firstValues.get(0) + "");
            }

            if (fragment.secondValues != null && fragment.secondValues.size() > 0) {
                fragment.secondValueView.setTextColor(fragment.getResources().getColor(R.color.bloodsugar_red_value_color));
                fragment.secondValueView.setText(fragment.secondValues.get(0) + "");
            }

            fragment.titleView.setText(statusText);
            fragment.thirdValueView.setText(elapsedText + "");
            // The chart is cleared before the points are re-added, so repeated loads do not append
            // to old points.
            fragment.chartView.clearData();

            if (fragment.firstValues != null) {
                for (Integer val : fragment.firstValues) {
                    fragment.chartView.addSpo2Value(val);
                }
            }
            if (fragment.secondValues != null) {
                for (Integer val : fragment.secondValues) {
                    fragment.chartView.addPulseValue(val);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
