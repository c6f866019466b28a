package com.brabevel;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADDataCallBack;

/**
 * Reports the placement of an ad shown after consent, using the session token, the static uid and
 * the ad bean's order and role fields.
 */
public class BrabeVelSdk$3$1$1 implements ADDataCallBack {
	public final BrabeVelSdk$3$1 this$2;

	public BrabeVelSdk$3$1$1(BrabeVelSdk$3$1 outer) {
		this.this$2 = outer;
	}

	@Override
	public void networkPlacementId(String adCode, String ruleId, ADDataBean ADDataBean) {
		BrabeVelSdk.getPayService(this.this$2.this$1.this$0).reportAdPlacement(SessionStore.getToken(), adCode, SdkConfig.uid, ADDataBean.getCp_order_id(), ADDataBean.getGoods_id(), ADDataBean.getGoods_name(), ADDataBean.getRole_id(), ADDataBean.getRole_name(), ADDataBean.getServer_id(), ADDataBean.getServer_name(), ADDataBean.getLevel(), ADDataBean.getExtendParams(), ruleId, this.this$2.this$1.this$0);
	}
}
