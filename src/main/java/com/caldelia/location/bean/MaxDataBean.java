/*
 * One point of a chart's highest-value curve: the time node it belongs to (the X axis label) and
 * the curve value at it.
 */
package com.caldelia.location.bean;

import com.caldelia.entity.DataLineBean;

public class MaxDataBean extends DataLineBean.PointBean {
}
