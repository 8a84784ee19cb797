/*
 * Stand-in for the phone's ResultReceiver delivery (compiled for tests and runs, not into the
 * app): as on Android, a result sent to a receiver made with a Handler runs onReceiveResult on
 * that handler's thread; one made without runs it on the sender's thread.
 */
package london.secondscreen.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResultReceiver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ResultReceiver.class)
public class DeviceResultReceiver extends ShadowResultReceiver {
    @RealObject
    private ResultReceiver mReceiver;

    @Implementation
    @Override
    protected void send(int resultCode, Bundle resultData) {
        Handler handler = ReflectionHelpers.getField(mReceiver, "mHandler");
        Runnable receive = () -> ReflectionHelpers.callInstanceMethod(mReceiver, "onReceiveResult",
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData));
        if (handler != null) {
            handler.post(receive);
        } else {
            receive.run();
        }
    }
}
