package net.evtator.smartgolems;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for Golems
 */
public class GolemUtils {

    /**
     * Call a method via reflection.
     *
     * @param name name of the method
     * @param parent parent of the method
     * @param parentClass parent class of the method
     * @param parameterTypes array of Class<> parameters
     * @param parameters Objects containing arguments for the parameters in
     * parameterTypes
     * @return the method's return value, or null on failure
     */
    public static Object getPrivateMethod(String name, Object parent, Class parentClass, Class[] parameterTypes, Object[] parameters) {
        try {
            // getDeclaredMethod finds methods of any access declared on parentClass itself, not
            // inherited ones. Pass null as parent for a static method.
            Method method = parentClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(parent, parameters);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            // Every failure, including an exception thrown by the invoked method, is logged and
            // turned into null. A null result therefore looks the same as a method that returned
            // null.
            Logger.getLogger(GolemUtils.class.getName()).log(Level.SEVERE, "Error getting private field", ex);
            return null;
        }
    }

    /**
     * Call a constructor via reflection.
     *
     * @param parameterTypes Array of Class<> parameters
     * @param parameters Objects containing arguments for the parameters in
     * parameterTypes
     * @param itemClass Class that this constructor will serve
     * @return the new instance, or null on failure
     */
    public static Object getPrivateConstructor(Class[] parameterTypes, Object[] parameters, Class itemClass) {
        try {
            // getDeclaredConstructor sees the constructors of itemClass of any access.
            Constructor constructor = itemClass.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(parameters);
        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            Logger.getLogger(GolemUtils.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Get a private field from class.
     *
     * @param fieldName Name of private field
     * @param clazz Class of private field
     * @param object object to get instance's private field of [pass null to
     *            get the static]
     * @return private field
     */
    public static Object getPrivateField(String fieldName, Class clazz, Object object) {
        Object o = null;

        try {
            Field field;

            // getDeclaredField searches only fields declared on clazz itself, of any access level,
            // and not those of superclasses.
            field = clazz.getDeclaredField(fieldName);

            field.setAccessible(true);

            o = field.get(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Null when the field is missing or inaccessible, as well as when its value is null.
        return o;
    }
}
