/*
 * Sends the ad network's placement id through the SDK's pay service report. The report also
 * carries the rule id, every order and role field of the returned bean, the session token and the
 * stored uid. It reaches the SDK through the consent callback's task.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADDataCallBack;

public class AdPlacementCallBack implements ADDataCallBack {
	public final AdConsentCallBack consentCallBack;

	public AdPlacementCallBack(AdConsentCallBack consentCallBack) {
		this.consentCallBack = consentCallBack;
	}

	@Override
	public void networkPlacementId(String adCode, String ruleId, ADDataBean dataBean) {
		BrabeVelSdk.getPayService(this.consentCallBack.task.sdk).reportAdPlacement(SessionStore.getToken(), adCode, SdkConfig.uid, dataBean.getCp_order_id(), dataBean.getGoods_id(), dataBean.getGoods_name(), dataBean.getRole_id(), dataBean.getRole_name(), dataBean.getServer_id(), dataBean.getServer_name(), dataBean.getLevel(), dataBean.getExtendParams(), ruleId, this.consentCallBack.task.sdk);
	}
}
