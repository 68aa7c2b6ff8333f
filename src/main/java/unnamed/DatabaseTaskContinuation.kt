/*
 * Forwards a TaskControllerOwner to its controller, running either mainTask or sideTask.
 */
package unnamed

private suspend fun runDatabaseTask(context: TaskControllerOwner) {
    context.controller.mainTask.run()
}

private suspend fun runDatabaseTaskAlt(context: TaskControllerOwner) {
    context.controller.sideTask.execute()
}
