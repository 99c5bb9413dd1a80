/*
 * A tip page with two check boxes and an agreement line. View lookups happen in onCreateView, and
 * listeners and text are set in onActivityCreated, which runs afterwards, so all three fields are
 * filled by then. The first check box's label is built as a SpannableString. Its bracketed title
 * part carries a span that holds this fragment, and LinkMovementMethod lets taps on that span get
 * through.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

public class FetalMoniterTip3Fragment extends Fragment {

    CheckBox agreeCheckBox;
    CheckBox secondCheckBox;
    private TextView agreementText;

    /**
     * @return A new instance of fragment FetalMoniterTip3Fragment.
     */
    public static FetalMoniterTip3Fragment newInstance(Bundle savedInstanceState) {
        FetalMoniterTip3Fragment fragment = new FetalMoniterTip3Fragment();
        fragment.setArguments(savedInstanceState);
        return fragment;
    }

    public FetalMoniterTip3Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fetal_moniter_tip3, container, false);
        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.isAgree);
        secondCheckBox = (CheckBox) rootView.findViewById(R.id.secondCheckBox);
        agreementText = (TextView) rootView.findViewById(R.id.agreementText);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // agreeCheckBox is paired with the "Second" listener class and secondCheckBox with the
        // "First" one; each listener holds this fragment so it can read both boxes.
        agreeCheckBox.setOnCheckedChangeListener(new FetalMoniterTip3SecondCheckListener(this));
        secondCheckBox.setOnCheckedChangeListener(new FetalMoniterTip3FirstCheckListener(this));

        SpannableString spanText = new SpannableString(String.format("使用本服务意味你同意并接受%s相关说明", "《天使医生胎心监护服务知情同意书》"));
        // The start is found by searching the formatted text for the title rather than being
        // hard-coded, so the span covers exactly the inserted title. subEnd adds the title's
        // length.
        int subStart = spanText.toString().indexOf("《天使医生胎心监护服务知情同意书》");
        int subEnd = subStart + "《天使医生胎心监护服务知情同意书》".length();
        spanText.setSpan(new FetalMoniterAgreementSpan(this), subStart, subEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeCheckBox.setText(spanText);
        // LinkMovementMethod routes touches on the check box text to the clickable spans in it;
        // without it, taps on the title would only toggle the box.
        agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        // The separate agreementText view gets its own click handler, next to the span inside the
        // check box label.
        agreementText.setOnClickListener(new FetalMoniterAgreeClickListener(this));
    }
}
