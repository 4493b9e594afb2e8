// Stand-in for the client runtime's per-operation context.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
