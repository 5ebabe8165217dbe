/*
 * Copies map entries onto a bean's writable properties through Spring's BeanWrapper.
 */
package ralbero.utils;

import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class ReflectionUtils {

    /**
     * 将map的值按属性名复制到对象上，无此属性的键跳过
     */
    public static void setMapToObject(Map<String, Object> map, Object obj) {
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(obj);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Keys without a setter are skipped, but a value that cannot be converted to the
            // property's type still throws TypeMismatchException.
            if (wrapper.isWritableProperty(entry.getKey())) {
                wrapper.setPropertyValue(entry.getKey(), entry.getValue());
            }
        }
    }
}
