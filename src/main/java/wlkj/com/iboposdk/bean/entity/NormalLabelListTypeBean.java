/*
 * Declares no fields or methods of its own; everything comes from BaseBean.
 */
package wlkj.com.iboposdk.bean.entity;

import wlkj.com.iboposdk.bean.BaseBean;

public class NormalLabelListTypeBean extends BaseBean {
}
