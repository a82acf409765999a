/*
 * Maps request URLs to three-digit codes. Each constant pairs a code with a path fragment, and the
 * static getCode(String) walks the constants in declaration order. It returns the code of the
 * first constant whose fragment occurs anywhere in the given URL. Because matching is by substring
 * and the first hit wins, declaration order decides the result whenever one fragment contains
 * another or two constants share a fragment. When no fragment matches, the lookup returns an empty
 * string rather than null.
 */
package com.dortavex.userrecycle.net;

public enum ErrorCodeTable {
    /**
     * Declaration order is the lookup order, so inserting a constant above an existing one can
     * change which code an existing URL resolves to.
     */
    CODE_TABLE001("001", "/dortavex_lite/api/testing/questions_result"),
    CODE_TABLE002("002", "/dortavex_lite/api/detection_common/handTestting"),
    CODE_TABLE003("003", "/dortavex_lite/api/detection_common/brand_model"),
    CODE_TABLE004("004", "/dortavex_lite/api/detection_common/adbTestting"),
    /**
     * This entry and the next repeat the fragments of 003 and 004. Since those are declared
     * earlier, getCode(String) returns "003" or "004" for such URLs, and 005 and 006 come back
     * only from the constants' own getCode().
     */
    CODE_TABLE005("005", "/dortavex_lite/api/detection_common/brand_model"),
    CODE_TABLE006("006", "/dortavex_lite/api/detection_common/adbTestting"),
    CODE_TABLE007("007", "/dortavex_lite/api/testing/ref_prices"),
    CODE_TABLE008("008", "/dortavex_lite/api/detection_common/saveTesttingInfo"),
    CODE_TABLE009("009", "/dortavex_lite/api/testing/update"),
    CODE_TABLE010("010", "/dortavex_lite/api/orders/show"),
    CODE_TABLE011("011", "/dortavex_lite/api/wxtransfer/get_wxqrcode"),
    CODE_TABLE012("012", "/dortavex_lite/api/customer/customerInfo_by_orderId"),
    CODE_TABLE013("013", "/dortavex_lite/api/sms/send_yzm"),
    CODE_TABLE014("014", "/dortavex_lite/api/sms/check_sms"),
    CODE_TABLE015("015", "/dortavex_lite/api/wxtransfer/check_pay_info"),
    CODE_TABLE016("016", "/dortavex_lite/api/wxtransfer/getPayByOrderid"),
    CODE_TABLE017("017", "/dortavex_lite/api/zmxy/zmxy_qrcode"),
    CODE_TABLE018("018", "/dortavex_lite/api/alipay/check_pay_info"),
    CODE_TABLE019("019", "/dortavex_lite/api/alipay/alipay_transfer"),
    CODE_TABLE020("020", "/dortavex_lite/api/old_exchange_new/update"),
    /**
     * This fragment is a prefix of later ones such as orders/update_apple_status and
     * orders/update_renew_price, so URLs for those also contain it and resolve to "021". 022
     * repeats the same fragment, so the URL lookup never returns it.
     */
    CODE_TABLE021("021", "/dortavex_lite/api/orders/update"),
    CODE_TABLE022("022", "/dortavex_lite/api/orders/update"),
    CODE_TABLE023("023", "/dortavex_lite/api/machines/open_debug_example"),
    CODE_TABLE024("024", "/dortavex_lite/api/public_messages/company_messages"),
    CODE_TABLE025("025", "/dortavex_lite/api/assistant_mobile/system_default_deal"),
    CODE_TABLE026("026", "/dortavex_lite/api/assistant_mobile/check_deal"),
    CODE_TABLE027("027", "/dortavex_lite/models/base_model_list"),
    CODE_TABLE028("028", "/dortavex_lite/models/base_ids"),
    CODE_TABLE029("029", "/dortavex_lite/models/detail"),
    /**
     * A short fragment like this matches any URL containing /upload, so such a URL resolves to
     * "030" unless an earlier constant's fragment is also present.
     */
    CODE_TABLE030("030", "/upload"),
    CODE_TABLE031("031", "/dortavex_lite/api/recharge/check"),
    CODE_TABLE032("032", "/dortavex_lite/api/recharge/recharge_permiss"),
    CODE_TABLE033("033", "/dortavex_lite/api/recharge/recharge_pay"),
    CODE_TABLE034("034", "/dortavex_lite/api/maintainers_area/get_wxqrcode"),
    CODE_TABLE035("035", "/dortavex_lite/api/maintainers_area/auth_check"),
    CODE_TABLE0360("036", "/dortavex_lite/api/events/create"),
    CODE_TABLE037("037", "/dortavex_lite/api/settings/clear_orders"),
    CODE_TABLE038("038", "/dortavex_lite/api/detection_common/usbTestting"),
    CODE_TABLE039("039", "/dortavex_lite/api/pay_way/pay_permiss"),
    CODE_TABLE040("040", "/dortavex_lite/api/cherk_bind_order/cherk_bind_by_order_id"),
    CODE_TABLE041("041", "/dortavex_lite/api/system_settings/show"),
    CODE_TABLE042("042", "/dortavex_lite/api/old_exchange_new/recycle_phone_mould"),
    CODE_TABLE043("043", "/dortavex_lite/api/heartbeats/create"),
    CODE_TABLE044("044", "/dortavex_lite/api/machine_versions/find_need_update"),
    CODE_TABLE045("045", "/dortavex_lite/api/machine_versions/notify"),
    CODE_TABLE046("046", "/dortavex_lite/api/warning/create"),
    CODE_TABLE047("047", "/dortavex_lite/api/commands/update"),
    CODE_TABLE048("048", "/dortavex_lite/api/logs/create"),
    CODE_TABLE049("049", "/dortavex_lite/api/banners/mini_advertisment"),
    CODE_TABLE050("050", "/dortavex_lite/api/lead/list"),
    CODE_TABLE051("051", "/dortavex_lite/brands/list"),
    CODE_TABLE052("052", "/dortavex_lite/models/model_list"),
    CODE_TABLE053("053", "/dortavex_lite/api/wifi_data/create"),
    CODE_TABLE054("054", "/dortavex_lite/api/wifi_data/update_orderId"),
    CODE_TABLE055("055", "/dortavex_lite/api/detection_common/get_orderId"),
    /**
     * Some fragments lack the leading slash; with substring matching they still match a full URL
     * that contains them.
     */
    CODE_TABLE056("056", "dortavex_lite/brands/show"),
    CODE_TABLE057("057", "/dortavex_lite/api/detection_common/wifi_usb_data_match"),
    CODE_TABLE058("058", "/dortavex_lite/api/kubao_insurance/create"),
    CODE_TABLE059("059", "/dortavex_lite/api/insurances/model_list"),
    CODE_TABLE060("060", "dortavex_lite/api/settings/check_fast_call"),
    CODE_TABLE061("061", "/dortavex_lite/api/machines/update_apk_type"),
    CODE_TABLE062("062", "dortavex_lite/api/machines/update_language"),
    CODE_TABLE063("063", "/dortavex_lite/api/kubaomenu_group/finds"),
    CODE_TABLE064("064", "/dortavex_lite/api/kubao_insurance/info"),
    CODE_TABLE065("065", "/dortavex_lite/api/detection_common/is_face_detection"),
    CODE_TABLE066("066", "/dortavex_lite/api/local_review_orders/check"),
    /**
     * A URL ending in back_orders_semih also contains this fragment, and since 067 comes first it
     * resolves to "067" rather than "068".
     */
    CODE_TABLE067("067", "/dortavex_lite/api/local_review_orders/back_orders"),
    CODE_TABLE068("068", "/dortavex_lite/api/local_review_orders/back_orders_semih"),
    CODE_TABLE069("069", "/dortavex_lite/api/local_review_user/mobile_reback"),
    CODE_TABLE070("070", "/dortavex_lite/api/sf_express/check"),
    CODE_TABLE071("071", "/dortavex_lite/api/users/local_assure_check"),
    CODE_TABLE072("072", "/dortavex_lite/api/machines/check_clear"),
    CODE_TABLE073("073", "/dortavex_lite/api/machines/clear_type"),
    CODE_TABLE074("074", "/getStatus"),
    CODE_TABLE075("075", "/dortavex_lite/api/jd_account/send_sms"),
    CODE_TABLE076("076", "/dortavex_lite/api/jd_account/check_sms"),
    CODE_TABLE077("077", "dortavex_lite/api/machines/machine_update"),
    CODE_TABLE078("078", "/dortavex_lite/api/detection_common/brand_by_usb"),
    CODE_TABLE079("079", "/dortavex_lite/models/basic_model"),
    CODE_TABLE080("080", "/dortavex_lite/models/get_detail"),
    CODE_TABLE081("081", "/dortavex_lite/api/detection_common/wifiReview"),
    CODE_TABLE082("082", "/dortavex_lite/api/local_review_orders/update"),
    CODE_TABLE083("083", "/dortavex_lite/api/local_review_orders/pay_way"),
    CODE_TABLE084("084", "/dortavex_lite/api/detection_common/adbReview"),
    CODE_TABLE085("085", "/dortavex_lite/api/sms/zhongtui_message"),
    CODE_TABLE086("086", "/dortavex_lite/api/insurances/brand_list"),
    CODE_TABLE087("087", "/dortavex_lite/api/insurances/insurance_product"),
    CODE_TABLE088("088", "/dortavex_lite/api/insurances/update_imei_image"),
    CODE_TABLE089("089", "/dortavex_lite/api/assistant_mobile/insurance_order/is_deal"),
    CODE_TABLE090("090", "/dortavex_lite/api/insurances/zmxy_qrcode"),
    CODE_TABLE091("091", "/dortavex_lite/api/insurances/check_zima_isok"),
    CODE_TABLE092("092", "/dortavex_lite/api/insurances/zfb_user_pay"),
    CODE_TABLE093("093", "/dortavex_lite/api/insurances/check_alipay_isok"),
    CODE_TABLE094("094", "/dortavex_lite/api/kubao_insurance/cancel"),
    CODE_TABLE095("095", "/dortavex_lite/api/insurances/update_info"),
    CODE_TABLE096("096", "/dortavex_lite/api/machines/check_quick_review"),
    CODE_TABLE097("097", "/dortavex_lite/api/detection_common/agree_appointment"),
    CODE_TABLE098("098", "/dortavex_lite/api/detection_common/android_hardware_detection"),
    CODE_TABLE099("099", "/dortavex_lite/api/orders/update_apple_status"),
    CODE_TABLE101("101", "/dortavex_lite/api/trade_record/update"),
    CODE_TABLE102("102", "dortavex_lite/api/testing/create_image"),
    CODE_TABLE103("103", "dortavex_lite/api/detection_common/ios_hardware_detection"),
    CODE_TABLE104("104", "/dortavex_lite/api/trade_record/check_code"),
    CODE_TABLE105("105", "/dortavex_lite/api/sf_express/sf_scan_code"),
    CODE_TABLE106("106", "/dortavex_lite/api/orders/get_final_price"),
    CODE_TABLE107("107", "dortavex_lite/api/detection_common/reboot_report"),
    CODE_TABLE108("108", "dortavex_lite/api/detection_common/ios_secondary_detection"),
    CODE_TABLE109("109", "/dortavex_lite/api/taiwan_agent_orders/create"),
    /**
     * Same prefix effect: a taiwan_agent_orders/update_info URL contains this fragment and
     * resolves to "110" instead of "111".
     */
    CODE_TABLE110("110", "/dortavex_lite/api/taiwan_agent_orders/update"),
    CODE_TABLE111("111", "/dortavex_lite/api/taiwan_agent_orders/update_info"),
    CODE_TABLE112("112", "/dortavex_lite/api/testing/machine_page_new"),
    CODE_TABLE113("113", "/dortavex_lite/api/orders/create_order_side"),
    CODE_TABLE114("114", "/dortavex_lite/api/kubaomenu_group/load"),
    CODE_TABLE115("115", "/dortavex_lite/api/kubao_goods/finds"),
    /**
     * A kubao_goods/finds URL also contains this fragment, but 115 is checked first, so each of
     * the pair resolves to its own code. Swapping the two lines would send finds URLs to "116".
     */
    CODE_TABLE116("116", "/dortavex_lite/api/kubao_goods/find"),
    CODE_TABLE117("117", "/dortavex_lite/api/kubao_order/createOrder"),
    CODE_TABLE118("118", "/dortavex_lite/api/kubao_order/orderAffirm"),
    CODE_TABLE119("119", "/dortavex_lite/api/countrys/list"),
    CODE_TABLE120("120", "/dortavex_lite/api/provinces/list"),
    CODE_TABLE121("121", "/dortavex_lite/api/cities/list"),
    CODE_TABLE122("122", "/dortavex_lite/api/kubao_renew_express/update"),
    CODE_TABLE123("123", "/dortavex_lite/api/insurances/wx_user_pay_qrcode"),
    CODE_TABLE124("124", "/dortavex_lite/api/wxtransfer/renew_pay"),
    CODE_TABLE125("125", "/dortavex_lite/api/kubao_order/cancelOrder"),
    CODE_TABLE126("126", "/dortavex_lite/api/kubao_insurance/confirm"),
    CODE_TABLE127("127", "/dortavex_lite/api/kubao_vouchers/finds"),
    CODE_TABLE128("128", "/dortavex_lite/api/kubao_renew_express/score"),
    /**
     * This fragment begins with the fragment of 122, declared above, so getCode(String) returns
     * "122" for an auth_check URL.
     */
    CODE_TABLE129("129", "/dortavex_lite/api/kubao_renew_express/update/auth_check"),
    CODE_TABLE130("130", "/dortavex_lite/api/kubao_renew_express/find"),
    CODE_TABLE131("131", "/dortavex_lite/api/detection_common/android_screen_detection"),
    CODE_TABLE132("132", "/dortavex_lite/api/detection_common/touch_detection"),
    CODE_TABLE133("133", "/dortavex_lite/api/detection_common/jump_screen"),
    CODE_TABLE134("134", "/dortavex_lite/api/detection_common/long_detection"),
    /**
     * Contains the 004 fragment, which is checked earlier, so an adbTesttingInsurance URL resolves
     * to "004".
     */
    CODE_TABLE135("135", "/dortavex_lite/api/detection_common/adbTesttingInsurance"),
    CODE_TABLE136("136", "/dortavex_lite/api/kubao_insurance/check"),
    CODE_TABLE137("137", "/dortavex_lite/api/kubao_insurance/update"),
    CODE_TABLE138("138", "/dortavex_lite/api/kubao_insurance/findCode"),
    CODE_TABLE139("139", "/dortavex_lite/api/kubao_insurance/isConditions"),
    CODE_TABLE140("140", "/dortavex_lite/api/trade_record/kubao_check_code"),
    CODE_TABLE141("141", "/dortavex_lite/api/kubao_insurance/activate"),
    CODE_TABLE142("142", "/dortavex_lite/api/kubao_insurance/findInfo"),
    CODE_TABLE143("143", "/dortavex_lite/api/kubao_insurance/delayPay"),
    CODE_TABLE144("144", "/dortavex_lite/api/insurances_product/findProductPrice"),
    CODE_TABLE145("145", "/dortavex_lite/api/kubao_insurance/invoiceConfirm"),
    CODE_TABLE146("146", "/dortavex_lite/api/kubao_insurance/remit"),
    CODE_TABLE147("147", "/dortavex_lite/api/orders/update_renew_price"),
    CODE_TABLE148("148", "/dortavex_lite/api/detection_common/is_recording_vibration_detection"),
    CODE_TABLE149("149", "/dortavex_lite/api/trade_record/find_trade_code"),



    ;
    /**
     * The code string returned by both getCode methods, set once in the constructor.
     */
    private String code;
    /**
     * Path fragment tested with String.contains against a full request URL, not an exact or prefix
     * match.
     */
    private String address;

    ErrorCodeTable(String code, String address) {
        this.code = code;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    /**
     * A null url throws NullPointerException because contains is called on it. An empty url
     * contains none of the non-empty fragments and yields the empty string.
     */
    public static String getCode(String url) {
        // values() returns the constants in declaration order, which fixes the priority among
        // overlapping fragments.
        ErrorCodeTable[] values = ErrorCodeTable.values();
        for (ErrorCodeTable value : values) {
            String address = value.getAddress();

            // Example: for a URL containing .../orders/update_renew_price, the loop reaches 021
            // before 147 and returns "021".
            if (url.contains(address)) {
                return value.getCode();
            }
        }
        // Reached only when no fragment occurs in the url; callers get an empty code, not null.
        return "";
    }
}
