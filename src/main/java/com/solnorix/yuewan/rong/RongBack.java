/*
 * Callback handed the chat user id once the chat service login succeeds.
 */
package com.solnorix.yuewan.rong;

/**
 * 聊天服务登录成功回调，result为聊天用户id
 */
public interface RongBack {
    void onSuccess(String result);
}
