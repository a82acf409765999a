/*
 * Callback contract that receives one event, given as an ast Node.
 */
package callbacks;

import ast.Node;

public interface EventListener {

  void onEvent(Node event);
}
