// Stand-in for the keep-alive library's base service, which no registry serves.
package com.bossy.component;

public abstract class DaemonBaseService extends android.app.Service {
}
