package com.rd.buildeducation.aop;

import android.util.Log;

import com.rd.buildeducation.MyDroid;

import org.aspectj.lang.reflect.MethodSignature;

/**
 * 登录检查：方法带 @CheckLogin 时仅在已登录状态下执行. The build weaves this gate into every
 * @CheckLogin method; HomeLogic and ShopLogic also carry it inlined in their ...Advice methods.
 */
public aspect CheckLoginAspectJ {

    Object around(): execution(@com.rd.buildeducation.aop.CheckLogin * *(..)) {
        Log.i("CheckLogin", "checkLogin: ");
        MethodSignature methodSignature = (MethodSignature) thisJoinPoint.getSignature();
        CheckLogin checkLogin = methodSignature.getMethod().getAnnotation(CheckLogin.class);
        if (checkLogin != null && !MyDroid.getsInstance().isLogined()) {
            Log.i("CheckLogin", "checkLogin: " + "请登录");
            return null;
        }
        Log.i("CheckLogin", "checkLogin: " + "登录成功 ");
        return proceed();
    }
}
