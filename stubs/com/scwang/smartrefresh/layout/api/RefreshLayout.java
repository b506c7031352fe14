// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
