/*
 * Performs two reflection steps on framework classes and always returns null to ActionScript. Each
 * step has its own try block, so if the first throws, for example because the class is absent on a
 * given Android release, the exception is printed and the second still runs.
 */
package com.midedor.ane.AirVideo.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射放开 android.content.pm.PackageParser$Package 的私有构造函数 Package(String)，
 * 并将 ActivityThread 的 mHiddenApiWarningShown 置为 true。
 */

public class CInit implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Class<?> cls=Class.forName("android.content.pm.PackageParser$Package");
			Constructor<?> construct=cls.getDeclaredConstructor(String.class);
			construct.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// 获取ActivityThread //
			Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
			Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
			currentActivityThread.setAccessible(true);
			// Passing null as the receiver relies on currentActivityThread being a static method.
			Object activityThread = currentActivityThread.invoke(null);
			// 拿到原始的 mHiddenApiWarningShown //
			Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);// 参数值为true，禁止访问控制检查    
			// Writes to the instance returned above. If that instance were null, setBoolean would
			// throw, and the catch below would only print the exception.
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
