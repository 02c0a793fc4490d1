/*
 * Serializable reply holding an OrderStatus and a redirect URL; it does not extend
 * AbstractResPojo, so it carries no error or message fields.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.enums.OrderStatus;

import java.io.Serializable;

public class CheckOrderStatusRes implements Serializable{

	public OrderStatus status;
	public String redirectUrl;

	@Override
	public String toString() {
		return new StringBuffer("CheckOrderStatusRes{")
				.append("status=").append(status)
				.append(", redirectUrl='").append(redirectUrl).append('\'')
				.append('}').toString();
	}
}
