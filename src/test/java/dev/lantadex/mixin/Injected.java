package dev.lantadex.mixin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The mod loader's part: calls a mixin's handler as the injected code would, with a real callback.
 */
public final class Injected {
    private Injected() {}

    /** Calls the handler and tells whether it cancelled the call. */
    public static boolean cancels(Class<?> mixin, Object instance, String handler, Object... args) {
        CallbackInfo ci = new CallbackInfo(handler, true);
        call(mixin, instance, handler, append(args, ci));
        return ci.isCancelled();
    }

    /** Calls the handler with a returnable callback holding value, and gives the callback back. */
    public static <R> CallbackInfoReturnable<R> returnable(Class<?> mixin, Object instance, String handler, R value, Object... args) {
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(handler, true, value);
        call(mixin, instance, handler, append(args, cir));
        return cir;
    }

    private static Object[] append(Object[] args, Object last) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = last;
        return all;
    }

    private static void call(Class<?> mixin, Object instance, String handler, Object[] args) {
        for (Method method : mixin.getDeclaredMethods()) {
            if (!method.getName().equals(handler)) continue;
            method.setAccessible(true);
            try {
                method.invoke(instance, args);
                return;
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No handler " + handler + " in " + mixin);
    }
}
