/*
 * Starts an Alipay dues payment by giving the order map and a WLCallback to a new order task bound
 * to a fixed pay URL.
 */
package wlkj.com.iboposdk.api.epay;

import java.util.Map;

import wlkj.com.iboposdk.busilogic.epay.PartyDuesOrderTask;
import wlkj.com.iboposdk.https.WLCallback;

public class Epay {

	/**
	 * 	E缴费 - 支付宝支付
	 * @param params UUID 订单编号
	 */
	public void alipayPayment(Map<String, String> params, WLCallback callback) {
		new PartyDuesOrderTask(params, callback).execute("https://api.partyhub.example/ibopo-api/pay/zhbPay");
	}
}
