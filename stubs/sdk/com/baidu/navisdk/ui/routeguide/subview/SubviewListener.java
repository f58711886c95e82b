// Stand-in for the Baidu navigation SDK's callback from a guidance subview; none is needed here.
package com.baidu.navisdk.ui.routeguide.subview;

public interface SubviewListener {
}
