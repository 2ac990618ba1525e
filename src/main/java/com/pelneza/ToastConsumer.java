/*
 * Callback type that receives a Toast through its single accept method.
 */
package com.pelneza;

import android.widget.Toast;

public interface ToastConsumer {
    void accept(Toast toast);
}
