/*
 * When isReply is set, opens the tapped entry of systemMessages. A type 0 entry starts
 * MsgDetialActivity_ with its id as msg_id; any other type opens its content as a URI with a VIEW
 * intent.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.activity.MsgDetialActivity_;

class ReplyMessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final private ReplyMessageFragment fragment;

    ReplyMessageItemClickListener(ReplyMessageFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (fragment.isReply) {
                // position - 1 maps the tapped row to its list entry, so tapping row 3 reads
                // systemMessages.get(2).
                if (fragment.systemMessages.get(position - 1).type == 0) {
                    fragment.startActivity((new Intent(fragment.getActivity(), MsgDetialActivity_.class))
                            .putExtra("msg_id", fragment.systemMessages.get(position - 1).id));
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.systemMessages.get(position - 1).content));
                    fragment.startActivity(intent);
                }
            }
        } catch (Exception exception) {
            // Any failure here, such as an index out of range or no activity for the URI, is only
            // printed.
            exception.printStackTrace();
        }
    }
}
