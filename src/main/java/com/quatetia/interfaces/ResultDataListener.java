/*
 * Callback interface that hands a list of user detail records to the receiver.
 */
package com.quatetia.interfaces;

import com.quatetia.entity.UserDetails;

import java.util.List;

/**
 * 结果数据回调
 *
 */

public interface ResultDataListener {
    void onResultData(List<UserDetails> userDetails);
}
