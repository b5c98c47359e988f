package contentstack

/** The composition root's names for the content stack classes (content.stack). */
typealias StackEventBus = content.stack.ContentRequestViewModelLookup
