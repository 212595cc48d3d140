/*
 * Base activity that fills fields marked with the nested SavedInstanceState annotation from the
 * launching intent's extras during onCreate. It also forwards runtime-permission results to
 * PPPermissions, which calls the granted and denied hooks that subclasses override, and it exposes
 * RxLifecycle transformers. The restore works by reflection: getAllAnnotationFields collects the
 * marked fields, then restoreInstanceState works out each field's bundle key and picks a Bundle
 * getter by the field's type.
 */
package com.alvotra.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.permission.PPPermissions;
import com.alvotra.common.utils.Utils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseActivity extends RxAppCompatActivity implements RXLifeCycleUtil.RXLifeCycleInterface,
        PPPermissions.PermissionCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The source is the intent's extras, not the savedInstanceState bundle. When there are no
        // extras, getExtras returns null and restoreInstanceState returns at once; subclasses can
        // read the restored fields in their own onCreate after calling super.
        restoreInstanceState(this, getIntent().getExtras());
    }

    /**
     * Splits the result into granted and denied permissions for the callbacks below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PPPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty by default; subclasses override these two to react to the permission lists
     * PPPermissions passes for a given requestCode.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }


    /**
     * Gets all annotation fields.
     *
     * @param clazz the clazz
     * @return the all annotation fields
     */
    private static Set<Field> getAllAnnotationFields(Class clazz) {

        // A set, because a public field declared on the class itself is returned by both
        // getDeclaredFields and getFields and must be restored only once.
        Set<Field> annotationFields = new HashSet<Field>();

        //get all private and public declared fields
        Field[] fields = clazz.getDeclaredFields();
        // getDeclaredFields covers every access level but only the runtime class itself, so marked
        // non-public fields declared in a superclass are not collected; getFields below adds
        // inherited public ones.
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof SavedInstanceState) {
                    annotationFields.add(field);
                }
            }
        }

        //get all public fields
        fields = clazz.getFields();
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof SavedInstanceState) {
                    annotationFields.add(field);
                }
            }
        }

        return annotationFields;
    }

    /**
     * 还原<code>SavedInstanceState</code>注解的字段值
     *
     * @param object 需要被还原数据的对象
     * @param bundle 数据来源
     */

    public static void restoreInstanceState(Object object, Bundle bundle) {

        //防止空指针异常
        if (bundle == null) return;

        //Getting all annotated fields
        Set<Field> fields = getAllAnnotationFields(object.getClass());
        for (Field field : fields) {
            // Needed so that set and the typed setters can write private fields; without it they
            // throw IllegalAccessException.
            field.setAccessible(true);
            Annotation[] annotations = field.getDeclaredAnnotations();
            String key;
            for (Annotation annotation : annotations) {
                if (annotation instanceof SavedInstanceState) {
                    try {
                        SavedInstanceState myBundle = (SavedInstanceState) annotation;
                        // The key is the annotation value, or the field name when that value is
                        // empty: @SavedInstanceState("") int carId reads the extra "carId", while
                        // @SavedInstanceState("id") reads "id".
                        if (Utils.isEmpty(myBundle.value())) {
                            key = field.getName();
                        } else {
                            key = myBundle.value();
                        }

                        // A missing key leaves the field at whatever value it already holds.
                        if (bundle.containsKey(key)) {
                            Class fieldType = field.getType();
                            //判断fieldType 是否为字段类或者其子类
                            if (int.class == fieldType || Integer.class == fieldType) {
                                field.set(object, bundle.getInt(key));
                            } else if (String.class.isAssignableFrom(fieldType)) {
                                field.set(object, bundle.getString(key));
                            } else if (Serializable.class.isAssignableFrom(fieldType)) {
                                field.set(object, bundle.getSerializable(key));
                            } else if (long.class == fieldType || Long.class == fieldType) {
                                field.setLong(object, bundle.getLong(key));
                            } else if (short.class == fieldType || Short.class == fieldType) {
                                field.setShort(object, bundle.getShort(key));
                            } else if (boolean.class == fieldType || Boolean.class == fieldType) {
                                field.setBoolean(object, bundle.getBoolean(key));
                            } else if (byte.class == fieldType || Byte.class == fieldType) {
                                field.setByte(object, bundle.getByte(key));
                            } else if (char.class == fieldType || Character.class == fieldType) {
                                field.setChar(object, bundle.getChar(key));
                            } else if (CharSequence.class.isAssignableFrom(fieldType)) {
                                field.set(object, bundle.getCharSequence(key));
                            } else if (float.class == fieldType || Float.class == fieldType) {
                                field.setFloat(object, bundle.getFloat(key));
                            } else if (double.class == fieldType || Double.class == fieldType) {
                                field.setDouble(object, bundle.getDouble(key));
                            } else if (String[].class.isAssignableFrom(fieldType)) {
                                field.set(object, bundle.getStringArray(key));
                            } else if (Parcelable.class.isAssignableFrom(fieldType)) {
                                field.set(object, bundle.getParcelable(key));
                            } else if (Bundle.class.isAssignableFrom(fieldType)) {
                                field.set(object, bundle.getBundle(key));
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 标记需要还原的字段，value为Bundle中的key，为空时使用字段名
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface SavedInstanceState {
        /**
         * No default is declared, so every use must supply a value, even an empty string to fall
         * back to the field name.
         */
        public String value();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntil() {
        // Streams composed with this transformer are cut off when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifeCycle() {
        return bindToLifecycle();
    }
}
