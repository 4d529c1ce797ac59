/*
 * Search screen with two buttons. The back button closes it. The search button trims the typed
 * text and either shows a toast when nothing is left or opens the product list screen with the
 * word as its extras.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 搜索页面: the typed word is handed to the product list as its keyword ("data" "1", as the home
 * category "more" links do), and the word becomes the list's title.
 */
public class XY_reseach_Activity extends Activity implements View.OnClickListener {

    private EditText reseachEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_reseach_activity);
        // The lookups must follow setContentView, since findViewById searches the layout just set
        // and would return null before it.
        reseachEdit = (EditText) findViewById(R.id.reseach_edit);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_reseach).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_reseach://搜索
                // Trimming first makes input of only spaces count as empty; for example "  "
                // becomes "" and is rejected below.
                String keyword = reseachEdit.getText().toString().trim();
                if (keyword.length() == 0) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    // Leaving the switch here keeps this screen open and starts no list for an
                    // empty word.
                    break;
                }
                Intent intent = new Intent(this, XY_brank_Product_listActivity.class);
                // The same word is sent under two keys, so searching "lamp" both filters by lamp
                // and shows lamp as the title.
                intent.putExtra("keyword", keyword);
                intent.putExtra("name", keyword);
                intent.putExtra("data", "1");
                startActivity(intent);
                break;
        }
    }
}
