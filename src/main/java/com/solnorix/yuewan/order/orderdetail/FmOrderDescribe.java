/*
 * Fragment on AppBingFm that inflates fm_order_describe and returns null for both its title and
 * its login class.
 */
package com.solnorix.yuewan.order.orderdetail;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.AppBingFm;

public class FmOrderDescribe extends AppBingFm {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_order_describe;
    }
}
