package attendance

/**
 * The attendance service's machine integration (also MachineApiFactory). Its caller (app.machines.repository.MachinesRepository) calls searchWorkoutIntegration and getIsWorkoutIntegration and loginQrMachine with @Url; they join here with their models (entities.api.integration, BooleanResponse), which do not exist yet.
 */
interface MachineApi
