/*
 * Wraps the main server's order endpoints as static calls. Each call builds a flat array of
 * alternating parameter names and values and passes it, with a name, a path and a reply class, to
 * ServiceHttp.post. The callback is adapted by ServiceHttp.data, which passes on the part picked
 * by the given getter, or by ServiceHttp.result for calls that report only a code and a message.
 * The two list calls share orderList and differ only in the filter pair.
 */
package com.garlator.hdbid.service;

import com.garlator.hdbid.bean.response.BaseResponse;
import com.garlator.hdbid.bean.response.OrderDetailResponse;
import com.garlator.hdbid.bean.response.OrderListResponse;
import com.garlator.hdbid.bean.response.OrderPayStatusResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.util.Util;

/**
 * 订单服务器接口
 */
public class OrderServer {

    /**
     * 全部订单
     * URL:/order/list  ->  data: [OrderInfo]
     */
    public static void getOrderList(final BaseValueCallBack callBack) {
        // An empty parameter array asks for all orders with no filter.
        orderList("getOrderList", new String[]{}, callBack);
    }

    /**
     * 按状态筛选的订单
     * URL:/order/list (filter)  ->  data: [OrderInfo]
     * @param filter -"1" 待办(待支付), "2" 待开票, "3" 已完成
     */
    public static void getOrderListNew(String filter, final BaseValueCallBack callBack) {
        orderList("getOrderListNew", new String[]{"filter", filter}, callBack);
    }

    /**
     * 单位订单付款状态
     * URL:/order/paystatus  ->  data: {payStatus 0 未支付 / 1 已支付 / 2 已退款, price}
     * @param type -"1" 证书购买, "2" 证书续费, "3" 单位信息变更
     */
    public static void getOrderPayStatus(String uniCreditCode, String type, final BaseValueCallBack callBack) {
        ServiceHttp.post("getOrderPayStatus", "/order/paystatus",
                new String[]{"uniCreditCode", uniCreditCode, "type", type},
                OrderPayStatusResponse.class, ServiceHttp.data(callBack, OrderPayStatusResponse::getData));
    }

    /**
     * 订单详情
     * URL:/order/detail  ->  data: OrderDetail
     */
    public static void getOrderDetail(String orderId, final BaseValueCallBack callBack) {
        ServiceHttp.post("getOrderDetail", "/order/detail", new String[]{"orderId", orderId},
                OrderDetailResponse.class, ServiceHttp.data(callBack, OrderDetailResponse::getData));
    }

    /**
     * 开具发票 (sent to email)
     * URL:/order/invoice
     */
    public static void makeOrderInvoice(String orderId, String taxno, String email, String address, String telphone,
                                        String openBank, String bankAccount, final BaseCallBack callBack) {
        // Only address and openBank go through Util.urlEncode; the other fields are sent as given.
        ServiceHttp.post("makeOrderInvoice", "/order/invoice", new String[]{
                        "orderId", orderId,
                        "taxno", taxno,
                        "email", email,
                        "address", Util.urlEncode(address),
                        "telphone", telphone,
                        "openBank", Util.urlEncode(openBank),
                        "bankAccount", bankAccount},
                BaseResponse.class, ServiceHttp.result(callBack));
    }

    /**
     * 申请退款
     * URL:/order/refund
     */
    public static void refundApply(String orderId, String reason, final BaseValueCallBack callBack) {
        // The reason is URL-encoded first. The reply carries no data of interest, so the mapper
        // returns null and a successful call hands the callback a null value.
        ServiceHttp.post("refundApply", "/order/refund",
                new String[]{"orderId", orderId, "reason", Util.urlEncode(reason)},
                BaseResponse.class, ServiceHttp.data(callBack, res -> null));
    }

    /**
     * name is the label handed to ServiceHttp.post, and the two callers set it to their own method
     * names.
     */
    private static void orderList(String name, String[] params, final BaseValueCallBack callBack) {
        ServiceHttp.post(name, "/order/list", params,
                OrderListResponse.class, ServiceHttp.data(callBack, OrderListResponse::getData));
    }
}
