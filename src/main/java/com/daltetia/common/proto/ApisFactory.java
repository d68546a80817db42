/*
 * Gathers static access to the request wrapper classes from three packages, so callers can get one
 * without knowing which package it lives in. Every method calls the wrapper's no-argument
 * constructor and returns the new object, with nothing cached or pooled, so two calls never hand
 * back the same instance. That matters for the wrappers whose code appears here: their get method
 * stores the method name, context and parent on the instance before it builds the request, so
 * sharing one object between two requests would let the second overwrite the first one's settings.
 * The class has no fields, and a new request kind is added with one more method of the same shape.
 */
package com.daltetia.common.proto;

import com.daltetia.common.proto.apis.ApiCChatUserInfo;
import com.daltetia.common.proto.apis.ApiCGroupInfo;
import com.daltetia.common.proto.apis.ApiCGroupList;
import com.daltetia.common.proto.apis.ApiMOauthLogin;
import com.daltetia.common.proto.apis.ApiMUploadFile;
import com.daltetia.common.proto.apis.ApiMVipCardDetailList;
import com.daltetia.erkang.proto.apis.ApiMAddWenzhengReply;
import com.daltetia.erkang.proto.apis.ApiMChatUserList;
import com.daltetia.erkang.proto.apis.ApiMCloseWenzheng;
import com.daltetia.erkang.proto.apis.ApiMConsumptionByMoneyByjs;
import com.daltetia.erkang.proto.apis.ApiMConsumptionByjs;
import com.daltetia.erkang.proto.apis.ApiMConsumptionGoodsByjs;
import com.daltetia.erkang.proto.apis.ApiMDoctorFindPwd;
import com.daltetia.erkang.proto.apis.ApiMDoctorLogin;
import com.daltetia.erkang.proto.apis.ApiMDoctorLogout;
import com.daltetia.erkang.proto.apis.ApiMDoctorRegist;
import com.daltetia.erkang.proto.apis.ApiMGetDoctorInfo;
import com.daltetia.erkang.proto.apis.ApiMGetDoctorMobileMsg;
import com.daltetia.erkang.proto.apis.ApiMMedicalRecordDetailByjs;
import com.daltetia.erkang.proto.apis.ApiMMedicalRecordListByjs;
import com.daltetia.erkang.proto.apis.ApiMUpdateDoctorInfo;
import com.daltetia.erkang.proto.apis.ApiMVipCardListByjs;
import com.daltetia.erkang.proto.apis.ApiMWzDetailList;
import com.daltetia.erkang.proto.apis.ApiMWzList;
import com.daltetia.fx.proto.apis.ApiMCateList;
import com.daltetia.fx.proto.apis.ApiMCityList;

/** Hands out a new Api object for each request kind. */
public class ApisFactory {
    /**
     * Returns a fresh chat user info wrapper, whose get, load and set each take the single id that
     * is sent as the request's only parameter.
     */
    public static ApiCChatUserInfo getApiCChatUserInfo() {
        return new ApiCChatUserInfo();
    }

    public static ApiCGroupInfo getApiCGroupInfo() {
        return new ApiCGroupInfo();
    }

    /**
     * The group list wrapper needs no request arguments beyond context, parent and method name,
     * and its parameter array is empty.
     */
    public static ApiCGroupList getApiCGroupList() {
        return new ApiCGroupList();
    }

    public static ApiMAddWenzhengReply getApiMAddWenzhengReply() {
        return new ApiMAddWenzhengReply();
    }

    public static ApiMCateList getApiMCateList() {
        return new ApiMCateList();
    }

    public static ApiMChatUserList getApiMChatUserList() {
        return new ApiMChatUserList();
    }

    public static ApiMCityList getApiMCityList() {
        return new ApiMCityList();
    }

    public static ApiMCloseWenzheng getApiMCloseWenzheng() {
        return new ApiMCloseWenzheng();
    }

    public static ApiMConsumptionByMoneyByjs getApiMConsumptionByMoneyByjs() {
        return new ApiMConsumptionByMoneyByjs();
    }

    public static ApiMConsumptionByjs getApiMConsumptionByjs() {
        return new ApiMConsumptionByjs();
    }

    public static ApiMConsumptionGoodsByjs getApiMConsumptionGoodsByjs() {
        return new ApiMConsumptionGoodsByjs();
    }

    public static ApiMDoctorFindPwd getApiMDoctorFindPwd() {
        return new ApiMDoctorFindPwd();
    }

    public static ApiMDoctorLogin getApiMDoctorLogin() {
        return new ApiMDoctorLogin();
    }

    public static ApiMDoctorLogout getApiMDoctorLogout() {
        return new ApiMDoctorLogout();
    }

    public static ApiMDoctorRegist getApiMDoctorRegist() {
        return new ApiMDoctorRegist();
    }

    public static ApiMGetDoctorInfo getApiMGetDoctorInfo() {
        return new ApiMGetDoctorInfo();
    }

    public static ApiMGetDoctorMobileMsg getApiMGetDoctorMobileMsg() {
        return new ApiMGetDoctorMobileMsg();
    }

    public static ApiMMedicalRecordDetailByjs getApiMMedicalRecordDetailByjs() {
        return new ApiMMedicalRecordDetailByjs();
    }

    public static ApiMMedicalRecordListByjs getApiMMedicalRecordListByjs() {
        return new ApiMMedicalRecordListByjs();
    }

    /**
     * The OAuth login wrapper sends type, openid, token, deviceType and pushId as five name/value
     * pairs, in that order.
     */
    public static ApiMOauthLogin getApiMOauthLogin() {
        return new ApiMOauthLogin();
    }

    public static ApiMUpdateDoctorInfo getApiMUpdateDoctorInfo() {
        return new ApiMUpdateDoctorInfo();
    }

    /**
     * The upload wrapper differs from the others: it passes an MFileList to UpdateOne next to an
     * empty string parameter array.
     */
    public static ApiMUploadFile getApiMUploadFile() {
        return new ApiMUploadFile();
    }

    /**
     * The card detail wrapper takes one id, like the chat user info and group info wrappers.
     */
    public static ApiMVipCardDetailList getApiMVipCardDetailList() {
        return new ApiMVipCardDetailList();
    }

    public static ApiMVipCardListByjs getApiMVipCardListByjs() {
        return new ApiMVipCardListByjs();
    }

    public static ApiMWzDetailList getApiMWzDetailList() {
        return new ApiMWzDetailList();
    }

    public static ApiMWzList getApiMWzList() {
        return new ApiMWzList();
    }
}
