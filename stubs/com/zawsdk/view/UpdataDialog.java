/*
 * Part of the small replacement of the fusion core SDK: the update dialog, the update text above the
 * buttons button_updata and next_button_updata, each click going to the UpdataListener.
 */
package com.zawsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zawsdk.config.AppConfig;

public class UpdataDialog extends Dialog {
	public interface UpdataListener {
		void onClick(View view);
	}

	public UpdataDialog(Context context, int theme, String content, boolean coerce, UpdataListener listener) {
		super(context, theme);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(content);
		layout.addView(text);
		layout.addView(button(context, "button_updata", "立即更新", listener));
		layout.addView(button(context, "next_button_updata", "下次再说", listener));
		setContentView(layout);
	}

	private static Button button(Context context, String id, String label, UpdataListener listener) {
		Button button = new Button(context);
		button.setId(AppConfig.resourceId(context, id, "id"));
		button.setText(label);
		button.setOnClickListener(listener::onClick);
		return button;
	}
}
