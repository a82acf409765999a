package cleardata;

import com.dortavex.userrecycle.bean.ResultBean;

/**
 * The device-info screen as the clear-data presenter sees it.
 */
public interface DevicesInfoView {

    /**
     * Reply of the clear-data (order cancel) request; code 200 means cleared.
     */
    void onClearDataResponse(ResultBean<String> resultBean);
}
