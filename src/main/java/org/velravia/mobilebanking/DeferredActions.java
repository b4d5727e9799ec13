/*
 * Runs an action at once on the calling thread or queues it for a later runPending call, which
 * runs the queue in insertion order.
 */
package org.velravia.mobilebanking;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DeferredActions {

    private List<Runnable> pendingActions = new LinkedList();

    public void clearPending(){
       try {
           pendingActions.clear();

       } catch ( InvalidAmountException2 ignore ) {
       }
   }

   public void runOrQueue(boolean run, Runnable action ){
       if ( run ){
           action.run();
       } else {
           pendingActions.add( action );
       }
   }

   public void runPending(){
       if ( InjectorHolder.getInjector() != null )
           for ( Iterator i = pendingActions.iterator(); i.hasNext(); )
                   ((Runnable) i.next()).run();

       // The queue is cleared whether or not the actions ran, so queued actions are dropped when
       // there is no injector.
       pendingActions.clear();
   }
}
