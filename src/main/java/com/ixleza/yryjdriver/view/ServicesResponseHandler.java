/*
 * Fills the services dialog from the server's reply by turning the three groups in the data array
 * into three tables of tappable cells, four per row. The first cell of each table is highlighted,
 * and its text is written into the dialog's shared selections array as that group's default. The
 * cancel and confirm buttons are wired only after the tables are built, and both reach the dialog
 * through this handler.
 */
package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.ServiceAndArea;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;

class ServicesResponseHandler extends ToastHandler {
    final ServicesDialog dialog;

    ServicesResponseHandler(ServicesDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    // 请求成功之后的回调
    @Override
    public void handleMessage(Message msg) {
        // The base class runs first for every message, but only a 200 reply is parsed here.
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<ServiceAndArea[]> header = JsonMapper.getMapper().readValue(msg.obj.toString(), new ServicesResponseType(this));
                if (header.getResult() == 0) {
                    ServiceAndArea[] groups = header.getData();
                    // Group roles are fixed by position: index 0 is area, 1 is service and 2 is
                    // sort. Fewer than three groups, or an empty group, throws and lands in the
                    // catch below.
                    String[] areaItems = groups[0].getInfo();
                    String[] serviceItems = groups[1].getInfo();
                    String[] sortItems = groups[2].getInfo();

                    // Steps of four build rows of up to four cells. Ten areas give rows starting
                    // at 0, 4 and 8, and the last row holds two cells.
                    for (int i = 0; i < areaItems.length; i += 4) {
                        TableRow nowTR = new TableRow(dialog);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        nowTR.setLayoutParams(layoutParams);
                        // The second bound ends the final row at the array's end instead of
                        // reading past it.
                        for (int j = i; j < i + 4 && j < areaItems.length; j++) {
                            String item = areaItems[j];
                            TextView nowTV = new TextView(dialog);
                            nowTV.setText(item);
                            nowTV.setTextSize(15);
                            nowTV.setGravity(Gravity.CENTER);
                            nowTV.setTextColor(Color.BLACK);
                            nowTV.setBackgroundResource(R.drawable.button_bg_white);

                            TableRow.LayoutParams params = new TableRow.LayoutParams();
                            // Margins are left 5, top 10, right 5, bottom 0.
                            params.setMargins(5, 10, 5, 0);

                            // On a 1080-pixel screen each cell is 1080 / 4 - 15 = 255 wide, so
                            // four cells plus their 5-pixel side margins take 1060. The height is
                            // a fixed 80.
                            params.width = dialog.screenWidth / 4 - 15;
                            params.height = 80;

                            nowTV.setLayoutParams(params);

                            // Each area cell gets its own listener constructed with this handler.
                            nowTV.setOnClickListener(new AreaCellClickListener(this));
                            nowTR.addView(nowTV);
                        }
                        dialog.areaTable.addView(nowTR);
                    }

                    // Service items get the same four-per-row layout, each cell with a service
                    // listener.
                    for (int i = 0; i < serviceItems.length; i += 4) {
                        TableRow nowTR = new TableRow(dialog);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        nowTR.setLayoutParams(layoutParams);
                        for (int j = i; j < i + 4 && j < serviceItems.length; j++) {
                            String item = serviceItems[j];
                            TextView nowTV = new TextView(dialog);
                            nowTV.setText(item);
                            nowTV.setTextSize(15);
                            nowTV.setGravity(Gravity.CENTER);
                            nowTV.setTextColor(Color.BLACK);
                            nowTV.setBackgroundResource(R.drawable.button_bg_white);

                            TableRow.LayoutParams params = new TableRow.LayoutParams();
                            params.setMargins(5, 10, 5, 0);

                            params.width = dialog.screenWidth / 4 - 15;
                            params.height = 80;

                            nowTV.setLayoutParams(params);

                            nowTV.setOnClickListener(new ServiceCellClickListener(this));

                            nowTR.addView(nowTV);
                        }
                        dialog.serviceTable.addView(nowTR);
                    }

                    // Sort items get the same layout again, each cell with a sort listener.
                    for (int i = 0; i < sortItems.length; i += 4) {
                        TableRow nowTR = new TableRow(dialog);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        nowTR.setLayoutParams(layoutParams);
                        for (int j = i; j < i + 4 && j < sortItems.length; j++) {
                            String item = sortItems[j];
                            TextView nowTV = new TextView(dialog);
                            nowTV.setText(item);
                            nowTV.setTextSize(15);
                            nowTV.setGravity(Gravity.CENTER);
                            nowTV.setTextColor(Color.BLACK);
                            nowTV.setBackgroundResource(R.drawable.button_bg_white);

                            TableRow.LayoutParams params = new TableRow.LayoutParams();
                            params.setMargins(5, 10, 5, 0);

                            params.width = dialog.screenWidth / 4 - 15;
                            params.height = 80;

                            nowTV.setLayoutParams(params);

                            nowTV.setOnClickListener(new SortCellClickListener(this));

                            nowTR.addView(nowTV);
                        }
                        dialog.sortTable.addView(nowTR);
                    }

                    ((TableRow) dialog.areaTable.getChildAt(0)).getChildAt(0).setBackgroundResource(R.drawable.button_bg_blue);
                    ((TextView) ((TableRow) dialog.areaTable.getChildAt(0)).getChildAt(0)).setTextColor(Color.WHITE);
                    // Together with the two lines above, this makes the first area cell the
                    // default, shown blue with white text and stored in slot 2. Service goes in
                    // slot 1 and sort in slot 0, so confirming without a tap still returns one
                    // value per group.
                    dialog.selections[2] = areaItems[0];

                    ((TableRow) dialog.serviceTable.getChildAt(0)).getChildAt(0).setBackgroundResource(R.drawable.button_bg_blue);
                    ((TextView) ((TableRow) dialog.serviceTable.getChildAt(0)).getChildAt(0)).setTextColor(Color.WHITE);
                    dialog.selections[1] = serviceItems[0];

                    ((TableRow) dialog.sortTable.getChildAt(0)).getChildAt(0).setBackgroundResource(R.drawable.button_bg_blue);
                    ((TextView) ((TableRow) dialog.sortTable.getChildAt(0)).getChildAt(0)).setTextColor(Color.WHITE);
                    dialog.selections[0] = sortItems[0];

                    // The buttons get these listeners only on a successful load, after all three
                    // defaults are stored.
                    dialog.cancelButton.setOnClickListener(new ServicesCloseClickListener(this));
                    dialog.okButton.setOnClickListener(new ServicesConfirmClickListener(this));
                } else {
                    // A non-zero result shows the server's message and builds no tables.
                    Messages.showToast(dialog, header.getErrmsg());
                }
            } catch (Exception e) {
                // Any failure here, including a parse error or a missing group, only prints the
                // stack trace, and no toast is shown.
                e.printStackTrace();
            }
        }
    }
}
