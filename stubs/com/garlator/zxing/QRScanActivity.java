// Stand-in for the QR code scanner screen (a camera is a device): the scanned text is typed in and
// returned to the caller with setResult(RESULT_OK, intent with extra "code").
package com.garlator.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class QRScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText codeEt = new EditText(this);
        codeEt.setHint("二维码内容");
        Button okBtn = new Button(this);
        okBtn.setText("确定");
        okBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("code", codeEt.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        });
        layout.addView(codeEt);
        layout.addView(okBtn);
        setContentView(layout);
    }
}
